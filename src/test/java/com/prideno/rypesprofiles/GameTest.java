/*
 * Runs the mod end to end. play starts standin.Launcher in a separate JVM on a fresh temporary
 * game directory, feeds it the commands one per line, and returns everything it printed. Each test
 * then checks that output and the JSON files under config/rypesprofiles, which file, read and
 * write resolve. Tests that show several screens split the output at each line reading end, so
 * element n holds what the n-th show printed.
 */
package com.prideno.rypesprofiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as a player runs it: the stand-in launcher in a JVM of its own (Mixin's state is one per
 * JVM), commands on standard input, checked against what it prints and the files it writes.
 */
class GameTest {
	@TempDir
	Path gameDir;

	private String play(String... commands) throws IOException, InterruptedException {
		// The child runs on this JVM's own java binary and class path, so it loads the same
		// classes as the test. Its error stream is merged into the returned text.
		Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "standin.Launcher", "--gameDir", gameDir.toString())
				.redirectErrorStream(true).start();
		// Closing the writer ends the child's input, so its command loop finishes. Reading the
		// output before this point would wait forever.
		try (Writer in = game.outputWriter()) {
			in.write(String.join("\n", commands) + "\n");
		}
		String out = new String(game.getInputStream().readAllBytes());
		assertEquals(0, game.waitFor(), out);
		// A command that reports it cannot run fails the test, not only a non-zero exit.
		assertFalse(out.contains("cannot ") || out.contains("Exception"), out);
		return out;
	}

	private Path file(String name) {
		return gameDir.resolve("config/rypesprofiles").resolve(name);
	}

	private String read(String name) throws IOException {
		return Files.readString(file(name));
	}

	private void write(String name, String json) throws IOException {
		Files.createDirectories(file(name).getParent());
		Files.writeString(file(name), json);
	}

	@Test
	void startWritesDefaultsButKeepsAMalformedConfig() throws Exception {
		// A run with no commands still starts the client, which is enough to write the default
		// config.
		play();
		assertTrue(read("config.json").contains("\"buttonWidth\": 72"), read("config.json"));

		// This config is truncated JSON. The next run must leave it byte for byte and fall back to
		// defaults, so Save stays 72 wide.
		write("config.json", "{\"buttonWidth\": 100,");
		String shown = play("open chest 3", "show");
		assertEquals("{\"buttonWidth\": 100,", read("config.json"));
		assertTrue(shown.contains("button \"Save\" at 416,96 size 72x20"), shown);
	}

	@Test
	void containerShowsSaveAndProfilesAToZAtTheConfiguredPlace() throws Exception {
		write("config.json", "{\"buttonWidth\": 60, \"buttonHeight\": 16, \"buttonSpacing\": 2, \"buttonXOffset\": 10,"
				+ " \"buttonYOffset\": 5, \"enableDoubleChestProfiles\": false}");
		write("single_chest_profiles.json", "{\"profiles\": [{\"name\": \"beta\", \"slots\": []}, {\"name\": \"Alpha\", \"slots\": []}]}");
		String[] shown = play("open chest 3", "show", "open ender", "show", "open chest 6", "show").split("\nend\n");

		// These numbers match the chest background's right edge, 232+176=408, plus the X offset of
		// 10. The top, (360-168)/2=96, plus the Y offset of 5 gives 101. Each later button is 16+2
		// lower, and Alpha comes before beta despite the case.
		assertTrue(shown[0].contains("button \"Save\" at 418,101 size 60x16\n"
				+ "button \"Alpha\" at 418,119 size 60x16\n"
				+ "button \"beta\" at 418,137 size 60x16\n"), shown[0]);
		// Ender chests get no buttons. The double chest gets none because its profiles are
		// disabled in this config.
		assertTrue(shown[1].contains("\"Ender Chest\"") && !shown[1].contains("button"), shown[1]);
		assertTrue(shown[2].contains("\"Large Chest\"") && !shown[2].contains("button"), shown[2]);
	}

	@Test
	void profileButtonSortsTheContainerAndRecordsIt() throws Exception {
		write("single_chest_profiles.json", "{\"profiles\": [{\"name\": \"Mining\", \"slots\": ["
				+ "{\"slot\": 0, \"itemId\": \"minecraft:stone\"}, {\"slot\": 2, \"itemId\": \"minecraft:dirt\"}]}]}");
		// The slots start as dirt, stone, empty, stone. The profile wants stone in slot 0 and dirt
		// in slot 2.
		String shown = play("open chest 3 minecraft:dirt minecraft:stone - minecraft:stone", "press Mining", "show");

		assertTrue(shown.contains("row 0: minecraft:stone - minecraft:dirt minecraft:stone - - - - -"), shown);
		assertTrue(read("config.json").contains("\"lastSingleChestProfile\": \"Mining\""), read("config.json"));
	}

	@Test
	void saveScreenSavesLoadsDeletesAndRenames() throws Exception {
		// Save New with no name keeps the profile screen open (show 0). Load with "mining" applies
		// Mining regardless of case. The last part saves Extra, renames it to Quarry, deletes
		// Mining and cancels back.
		String[] shown = play("open shulker minecraft:stone - minecraft:dirt", "press Save", "press Save New", "show",
				"type Mining", "press Save New", "show",
				"open shulker minecraft:dirt - minecraft:stone", "press Save", "type mining", "press Load", "show",
				"press Save", "type Extra", "press Save New",
				"press Save", "press Extra", "type Quarry", "press Rename", "press Mining", "press Delete", "press Cancel", "show")
				.split("\nend\n");

		assertTrue(shown[0].contains("screen \"Rype's Profiles\""), shown[0]);
		assertTrue(shown[1].contains("screen \"Shulker Box\"") && shown[1].contains("button \"Mining\""), shown[1]);
		assertTrue(shown[2].contains("row 0: minecraft:stone - minecraft:dirt -"), shown[2]);
		assertTrue(shown[3].contains("screen \"Shulker Box\"") && shown[3].contains("button \"Quarry\"")
				&& !shown[3].contains("Mining"), shown[3]);
		String saved = read("shulker_profiles.json");
		assertTrue(saved.contains("\"Quarry\"") && !saved.contains("Mining") && !saved.contains("Extra"), saved);
		// Shulker saves must not create the single chest file.
		assertFalse(Files.exists(file("single_chest_profiles.json")));
	}

	@Test
	void settingsScreenFromModMenuSavesAndReturns() throws Exception {
		String[] shown = play("open chest 3", "modmenu", "press Enable Single Chest Profiles", "slide Button Width 1", "show",
				"press Done", "show").split("\nend\n");

		// The width slider at 1 gives the maximum of 180, so this fill spans 478 to 658
		// horizontally and 82 to 102 vertically.
		assertTrue(shown[0].contains("fill 478,82 to 658,102"), shown[0]);
		assertTrue(shown[1].contains("screen \"Chest\"") && !shown[1].contains("button"), shown[1]);
		String config = read("config.json");
		assertTrue(config.contains("\"enableSingleChestProfiles\": false") && config.contains("\"buttonWidth\": 180"), config);

		// In a fresh run with no container open, reset brings the sizes back to 72 but keeps the
		// toggle off.
		play("modmenu", "press Reset Button Settings");
		config = read("config.json");
		assertTrue(config.contains("\"enableSingleChestProfiles\": false") && config.contains("\"buttonWidth\": 72"), config);
	}
}
