package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's client entrypoint type; the loader is not served by any registry.
 */
public interface ClientModInitializer {
	void onInitializeClient();
}
