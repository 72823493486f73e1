/*
 * Named list of slot-to-item entries; the full constructor copies the given list, so the caller's
 * later edits do not reach it.
 */
package com.prideno.rypesprofiles.profile;

import java.util.ArrayList;
import java.util.List;

public final class InventoryProfile {

	public String name = "";
	public List<ProfileSlot> slots = new ArrayList<>();

	public InventoryProfile() {
	}

	public InventoryProfile(String name, List<ProfileSlot> slots) {
		this.name = name;
		this.slots = new ArrayList<>(slots);
	}
}
