/*
 * Stores the mod's settings as pretty-printed JSON under the Fabric config directory and reads
 * them back with Gson. load writes a default file when none exists and falls back to defaults on
 * any IOException or RuntimeException. Both load and save pass the five button layout values
 * through clamp, so out-of-range numbers from the file are pulled into fixed bounds before use or
 * writing.
 */
package com.prideno.rypesprofiles.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class RypesConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("rypesprofiles/config.json");

	public boolean enableShulkerProfiles = true;
	public boolean enableSingleChestProfiles = true;
	public boolean enableDoubleChestProfiles = true;

	public int buttonWidth = 72;
	public int buttonHeight = 20;
	public int buttonSpacing = 4;
	public int buttonXOffset = 8;
	public int buttonYOffset = 0;

	public String lastShulkerProfile = "";
	public String lastSingleChestProfile = "";
	public String lastDoubleChestProfile = "";

	public static RypesConfig load() {
		if (!Files.exists(PATH)) {
			RypesConfig config = new RypesConfig();
			config.save();
			return config;
		}

		try (Reader reader = Files.newBufferedReader(PATH)) {
			RypesConfig config = GSON.fromJson(reader, RypesConfig.class);
			// Gson yields null for an empty file, hence the fresh default object in that case.
			return config == null ? new RypesConfig() : config.clamp();
		} catch (IOException | RuntimeException ignored) {
			return new RypesConfig();
		}
	}

	public void save() {
		try {
			Files.createDirectories(PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(PATH)) {
				GSON.toJson(clamp(), writer);
			}
		} catch (IOException ignored) {
		}
	}

	public RypesConfig clamp() {
		buttonWidth = clamp(buttonWidth, 40, 180);
		buttonHeight = clamp(buttonHeight, 12, 40);
		buttonSpacing = clamp(buttonSpacing, 0, 20);
		buttonXOffset = clamp(buttonXOffset, -100, 200);
		buttonYOffset = clamp(buttonYOffset, -100, 200);
		return this;
	}

	/**
	 * Bounds value to min..max; e.g. clamp(250, -100, 200) gives min(200, 250) = 200, then
	 * max(-100, 200) = 200.
	 */
	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
