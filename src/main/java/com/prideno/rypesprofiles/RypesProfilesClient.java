/*
 * Keeps the mod's shared client state in static fields filled once at startup: a config from
 * RypesConfig.load and a ProfileManager on which loadAll is called.
 */
package com.prideno.rypesprofiles;

import com.prideno.rypesprofiles.config.RypesConfig;
import com.prideno.rypesprofiles.container.ContainerType;
import com.prideno.rypesprofiles.profile.ProfileManager;

import net.fabricmc.api.ClientModInitializer;

public final class RypesProfilesClient implements ClientModInitializer {
	public static final String MOD_ID = "rypesprofiles";

	/**
	 * Both static fields stay null until onInitializeClient runs, so callers that dereference them
	 * earlier get a NullPointerException.
	 */
	public static RypesConfig config;
	public static ProfileManager profiles;

	@Override
	public void onInitializeClient() {
		config = RypesConfig.load();
		profiles = new ProfileManager();
		profiles.loadAll();
	}

	public static void recordLastUsedProfile(ContainerType type, String profileName) {
		switch (type) {
			case SHULKER -> config.lastShulkerProfile = profileName;
			case SINGLE_CHEST -> config.lastSingleChestProfile = profileName;
			case DOUBLE_CHEST -> config.lastDoubleChestProfile = profileName;
		}
		config.save();
	}
}
