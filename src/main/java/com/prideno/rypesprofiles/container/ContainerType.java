/*
 * Pairs each of the three container kinds with a JSON file name and a fixed slot count: 27 for
 * shulker and single chest, 54 for double chest.
 */
package com.prideno.rypesprofiles.container;

public enum ContainerType {
	SHULKER("shulker_profiles.json", 27),
	SINGLE_CHEST("single_chest_profiles.json", 27),
	DOUBLE_CHEST("double_chest_profiles.json", 54);

	private final String fileName;
	private final int slotCount;

	ContainerType(String fileName, int slotCount) {
		this.fileName = fileName;
		this.slotCount = slotCount;
	}

	public String fileName() {
		return fileName;
	}

	public int slotCount() {
		return slotCount;
	}
}
