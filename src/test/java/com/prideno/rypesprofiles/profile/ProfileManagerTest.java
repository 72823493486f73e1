/*
 * Tests ProfileManager against real files. Before each test, the standin.gameDir property points
 * at a fresh temporary directory, and loaded() builds a manager and calls loadAll. Reloading
 * through a second manager proves what actually reached disk.
 */
package com.prideno.rypesprofiles.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.prideno.rypesprofiles.container.ContainerType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProfileManagerTest {
	@TempDir
	Path gameDir;

	private Path directory;

	@BeforeEach
	void useTemporaryGameDir() {
		// FabricLoader's getConfigDir reads this property on each call, so the manager's files
		// land in this test's folder.
		System.setProperty("standin.gameDir", gameDir.toString());
		directory = gameDir.resolve("config/rypesprofiles");
	}

	private static ProfileManager loaded() {
		ProfileManager manager = new ProfileManager();
		manager.loadAll();
		return manager;
	}

	@Test
	void savingANameReplacesItInAnyCaseAndAnUnknownRenameWritesNothing() throws Exception {
		ProfileManager manager = loaded();
		// Renaming a profile that does not exist must not create the shulker file.
		manager.renameProfile(ContainerType.SHULKER, "missing", "Other");
		assertFalse(Files.exists(directory.resolve("shulker_profiles.json")));

		manager.saveProfile(ContainerType.SHULKER, new InventoryProfile("mining", List.of()));
		// This name differs from the first save only in case, so it replaces that profile. The
		// reload must find one profile, with this spelling and slot.
		manager.saveProfile(ContainerType.SHULKER, new InventoryProfile("Mining", List.of(new ProfileSlot(3, "minecraft:stone"))));
		List<InventoryProfile> reloaded = loaded().getProfiles(ContainerType.SHULKER);
		assertEquals(1, reloaded.size());
		assertEquals("Mining", reloaded.get(0).name);
		assertEquals(List.of(new ProfileSlot(3, "minecraft:stone")), reloaded.get(0).slots);
	}

	@Test
	void captureSkipsEmptySlotsAndStopsAtTheTypesSlotCount() {
		// Registering stone in the shared item registry lets the capture map the stack back to
		// minecraft:stone.
		class_1799 stone = new class_1799(class_7923.field_41178.getOrRegister(new class_2960("minecraft", "stone"), class_1792::new));
		// The list has 30 slots against a shulker's 27. Stone at 1 and 26 is captured; stone at 27
		// lies past the count, and empty slots give no entry.
		List<class_1799> stacks = new ArrayList<>(Collections.nCopies(30, class_1799.EMPTY));
		stacks.set(1, stone);
		stacks.set(26, stone);
		stacks.set(27, stone);

		InventoryProfile profile = loaded().capture(ContainerType.SHULKER, stacks);
		assertEquals(List.of(new ProfileSlot(1, "minecraft:stone"), new ProfileSlot(26, "minecraft:stone")), profile.slots);
	}

	@Test
	void aMalformedFileLoadsEmptyAndIsKeptWhileTheOtherTypesLoad() throws Exception {
		Files.createDirectories(directory);
		// The shulker file is truncated, while the double chest file has a trailing comma that the
		// loader still accepts.
		Files.writeString(directory.resolve("shulker_profiles.json"), "{\"profiles\": [");
		Files.writeString(directory.resolve("double_chest_profiles.json"), "{\"profiles\": [{\"name\": \"Big\", \"slots\": []},]}");

		ProfileManager manager = loaded();
		assertEquals(List.of(), manager.getProfiles(ContainerType.SHULKER));
		assertEquals("Big", manager.getProfiles(ContainerType.DOUBLE_CHEST).get(0).name);

		// The first save over a file that failed to load keeps its old text as a .bak copy.
		manager.saveProfile(ContainerType.SHULKER, new InventoryProfile("New", List.of()));
		assertEquals("{\"profiles\": [", Files.readString(directory.resolve("shulker_profiles.json.bak")));
	}
}
