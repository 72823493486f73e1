package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for the Fabric loader's launcher: it applies the mixin configs that fabric.mod.json
 * names with the real Mixin library, then starts the game's main class through the class loader
 * that passes the game's and the mods' classes through the Mixin transformer.
 */
public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) throws Throwable {
		JsonObject mod;
		try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		// Mixin selects and applies configs only once the phase has moved on to DEFAULT.
		MixinService.phase.accept(MixinEnvironment.Phase.INIT);
		MixinService.phase.accept(MixinEnvironment.Phase.DEFAULT);

		Class<?> main = Class.forName("net.minecraft.client.main.Main", true, MixinService.LOADER);
		main.getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
