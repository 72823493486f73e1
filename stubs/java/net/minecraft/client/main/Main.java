package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_465;
import net.minecraft.class_7923;

/**
 * Stand-in for the game's main class: it starts the client with the mods' entrypoints, then plays a
 * player in a world, one command a line from standard input, printing what the player would see.
 */
public final class Main {
	private static int nextSyncId = 1;

	public static void main(String[] args) throws IOException {
		// Only --gameDir is read, into the property that FabricLoader uses for the config
		// directory. Minecraft's main class parses many more options.
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) System.setProperty("standin.gameDir", args[i + 1]);
		}
		class_2588.loadLanguage("minecraft");
		FabricLoader.getInstance().getModIds().forEach(class_2588::loadLanguage);
		class_310 client = new class_310();
		for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
			mod.onInitializeClient();
		}
		List<ModMenuApi> modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			String rest = line.trim().substring(words[0].length()).trim();
			// A failing command prints a line starting with cannot, and the loop goes on. The
			// caller therefore sees failures in the output, not as an early exit.
			try {
				switch (words[0]) {
					case "open" -> open(client, words);
					case "press" -> widget(client, rest).click();
					case "type" -> ((class_342) widget(client, class_342.class)).method_1852(rest);
					case "slide" -> {
						String label = rest.substring(0, rest.lastIndexOf(' '));
						((class_357) widget(client, label)).slide(Double.parseDouble(words[words.length - 1]));
					}
					case "modmenu" -> {
						// Opens each settings screen straight over the current one, where Mod Menu
						// goes through its list of mods.
						for (ModMenuApi api : modMenu) client.method_1507(api.getModConfigScreenFactory().create(client.currentScreen));
					}
					case "esc" -> {
						if (client.currentScreen != null) client.currentScreen.method_25419();
					}
					case "show" -> show(client);
					case "" -> {
					}
					default -> System.out.println("unknown command: " + line);
				}
			} catch (IllegalArgumentException | ClassCastException | IndexOutOfBoundsException e) {
				System.out.println("cannot " + line + ": " + e.getMessage());
			}
		}
	}

	/**
	 * open shulker|ender [ITEM...] or open chest ROWS [ITEM...]; "-" leaves a slot empty.
	 */
	private static void open(class_310 client, String[] words) {
		class_1703 handler;
		class_2561 title;
		int firstItem = 2;
		switch (words[1]) {
			case "shulker" -> {
				handler = new class_1733(nextSyncId++);
				title = class_2561.method_43471("container.shulkerBox");
			}
			case "ender" -> {
				handler = new class_1707(nextSyncId++, 3);
				title = class_2561.method_43471("container.enderchest");
			}
			case "chest" -> {
				int rows = Integer.parseInt(words[2]);
				handler = new class_1707(nextSyncId++, rows);
				title = class_2561.method_43471(rows > 3 ? "container.chestDouble" : "container.chest");
				firstItem = 3;
			}
			default -> throw new IllegalArgumentException("no such container: " + words[1]);
		}
		for (int i = firstItem; i < words.length; i++) {
			if (words[i].equals("-")) continue;
			String[] id = words[i].contains(":") ? words[i].split(":", 2) : new String[] {"minecraft", words[i]};
			class_1792 item = class_7923.field_41178.getOrRegister(new class_2960(id[0], id[1]), class_1792::new);
			handler.field_7761.get(i - firstItem).stack = new class_1799(item);
		}
		client.field_1724.openHandler = handler;
		// The player's handler is set directly, with none of the server exchange Minecraft uses to
		// open a container.
		client.method_1507(new class_465<>(handler, title));
	}

	private static class_339 widget(class_310 client, String label) {
		List<class_339> widgets = widgets(client);
		return widgets.stream().filter(widget -> widget.label().equals(label)).findFirst()
				.or(() -> widgets.stream().filter(widget -> widget.label().startsWith(label)).findFirst())
				.orElseThrow(() -> new IllegalArgumentException("no widget shows " + label));
	}

	private static class_339 widget(class_310 client, Class<?> type) {
		return widgets(client).stream().filter(type::isInstance).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no " + type.getSimpleName() + " on this screen"));
	}

	private static List<class_339> widgets(class_310 client) {
		if (client.currentScreen == null) return List.of();
		return client.currentScreen.children.stream().filter(class_339.class::isInstance).map(class_339.class::cast).toList();
	}

	private static void show(class_310 client) {
		if (client.currentScreen == null) {
			System.out.println("no screen: the player is in the world");
			return;
		}
		System.out.println("screen \"" + client.currentScreen.method_25440().getString() + "\"");
		client.currentScreen.method_25394(new class_332(System.out), 0, 0, 0);
		if (client.currentScreen instanceof class_465<?> && client.field_1724.openHandler != null) {
			List<class_1735> slots = client.field_1724.openHandler.field_7761;
			for (int row = 0; row * 9 < slots.size(); row++) {
				String[] ids = slots.subList(row * 9, row * 9 + 9).stream().map(slot -> slot.method_7677().method_7960()
						? "-" : class_7923.field_41178.method_10221(slot.method_7677().method_7909()).toString()).toArray(String[]::new);
				System.out.println("row " + row + ": " + String.join(" ", ids));
			}
		}
		System.out.println("end");
	}
}
