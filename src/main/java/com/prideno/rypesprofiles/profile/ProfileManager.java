/*
 * Keeps profiles in memory per container type and mirrors each type to its own JSON file under the
 * config directory. Until loadAll runs, the getters see only profiles saved in this session. Each
 * save, delete or rename rewrites only the affected type's file. Names are compared without case,
 * and saving or renaming replaces any profile that already has the name.
 */
package com.prideno.rypesprofiles.profile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prideno.rypesprofiles.container.ContainerType;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ProfileManager {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private final Path directory = FabricLoader.getInstance().getConfigDir().resolve("rypesprofiles");
	/**
	 * Stored lists keep insertion order; only the copy returned by getProfiles is sorted.
	 */
	private final Map<ContainerType, List<InventoryProfile>> profiles = new EnumMap<>(ContainerType.class);

	public void loadAll() {
		for (ContainerType type : ContainerType.values()) {
			profiles.put(type, load(type));
		}
	}

	public List<InventoryProfile> getProfiles(ContainerType type) {
		// Returns a new sorted list, so callers can iterate while profiles change; e.g. "beta",
		// "Alpha" come back as "Alpha", "beta".
		return profiles.getOrDefault(type, List.of()).stream()
				.sorted(Comparator.comparing(profile -> profile.name.toLowerCase()))
				.toList();
	}

	public Optional<InventoryProfile> getProfile(ContainerType type, String name) {
		// First match in stored order wins; asking for "CHEST" finds a profile named "chest".
		return profiles.getOrDefault(type, List.of()).stream()
				.filter(profile -> profile.name.equalsIgnoreCase(name))
				.findFirst();
	}

	public void saveProfile(ContainerType type, InventoryProfile profile) {
		List<InventoryProfile> list = profiles.computeIfAbsent(type, ignored -> new ArrayList<>());
		// Saving "Ores" over "ores" leaves one entry, moved to the end of the list.
		list.removeIf(existing -> existing.name.equalsIgnoreCase(profile.name));
		list.add(profile);
		save(type);
	}

	public void deleteProfile(ContainerType type, String name) {
		// computeIfAbsent makes sure a list exists, so deleting from a type that was never loaded
		// still writes that type's file.
		profiles.computeIfAbsent(type, ignored -> new ArrayList<>())
				.removeIf(profile -> profile.name.equalsIgnoreCase(name));
		save(type);
	}

	public void renameProfile(ContainerType type, String oldName, String newName) {
		// Does nothing, and writes nothing, when oldName matches no profile; profiles.get(type) is
		// non-null here because getProfile found the profile in that list.
		getProfile(type, oldName).ifPresent(profile -> {
			// As with saving, the new name replaces another profile that has it in any case.
			profiles.get(type).removeIf(other -> other != profile && other.name.equalsIgnoreCase(newName));
			profile.name = newName;
			save(type);
		});
	}

	public InventoryProfile capture(ContainerType type, List<class_1799> stacks) {
		List<ProfileSlot> slots = new ArrayList<>();
		// Reads at most the type's slot count; e.g. a 27-slot type given 36 stacks ignores the
		// last 9.
		int slotCount = Math.min(type.slotCount(), stacks.size());
		for (int slot = 0; slot < slotCount; slot++) {
			class_1799 stack = stacks.get(slot);
			// Empty stacks are left out, so the sorter sets no target for those slots.
			if (!stack.method_7960()) {
				class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
				slots.add(new ProfileSlot(slot, id.toString()));
			}
		}
		return new InventoryProfile("", slots);
	}

	/**
	 * A missing, unreadable or malformed file yields an empty list, so one bad file does not stop
	 * the other types from loading; a bad file is first moved to a ".bak" beside it, so the next
	 * save of that type cannot overwrite the profiles it holds.
	 */
	private List<InventoryProfile> load(ContainerType type) {
		Path path = directory.resolve(type.fileName());
		if (!Files.exists(path)) return new ArrayList<>();

		try (Reader reader = Files.newBufferedReader(path)) {
			// Gson returns null for an empty file, which is treated as holding no profiles.
			ProfileFile file = GSON.fromJson(reader, ProfileFile.class);
			// A stray comma in the list reads as a null entry, which holds no profile.
			return file == null || file.profiles == null ? new ArrayList<>() : new ArrayList<>(file.profiles.stream().filter(Objects::nonNull).toList());
		} catch (IOException | RuntimeException ignored) {
			try {
				// REPLACE_EXISTING keeps only the latest bad file; if the move fails, the file
				// stays where it is.
				Files.move(path, path.resolveSibling(type.fileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException notMoved) {
			}
			return new ArrayList<>();
		}
	}

	private void save(ContainerType type) {
		try {
			// Loading never creates the directory, so each save does.
			Files.createDirectories(directory);
			ProfileFile file = new ProfileFile();
			// Writes a copy of the type's list, or an empty list when the type has none.
			file.profiles = new ArrayList<>(profiles.getOrDefault(type, List.of()));

			// Any IOException is ignored, so callers get no signal and the in-memory change
			// remains.
			try (Writer writer = Files.newBufferedWriter(directory.resolve(type.fileName()))) {
				GSON.toJson(file, writer);
			}
		} catch (IOException ignored) {
		}
	}
}
