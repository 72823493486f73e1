package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint type, which hands out a mod's settings screen.
 */
public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
