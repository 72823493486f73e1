/*
 * Shape of each JSON profile file: one list of profiles.
 */
package com.prideno.rypesprofiles.profile;

import java.util.ArrayList;
import java.util.List;

public final class ProfileFile {

	public List<InventoryProfile> profiles = new ArrayList<>();
}
