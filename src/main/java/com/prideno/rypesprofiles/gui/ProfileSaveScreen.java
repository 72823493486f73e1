/*
 * Offers profile actions for one container type on a snapshot list and handler given by the
 * caller. method_25426 places nameField, one entry per profile from the shared ProfileManager and
 * two rows of actions; clicking an entry copies its name into nameField, and load, save, delete
 * and rename each read the trimmed field text. Delete and rename call method_41843 after changing
 * the store.
 */
package com.prideno.rypesprofiles.gui;

import com.prideno.rypesprofiles.RypesProfilesClient;
import com.prideno.rypesprofiles.container.ContainerType;
import com.prideno.rypesprofiles.profile.InventoryProfile;
import com.prideno.rypesprofiles.sort.ProfileSorter;

import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class ProfileSaveScreen extends class_437 {
	private final class_437 parent;
	private final ContainerType type;
	private final List<class_1799> snapshot;
	private final class_1703 handler;
	private final int slotCount;
	private class_342 nameField;
	/**
	 * Name of the entry last clicked or last renamed to; rename uses it as the old name, and
	 * method_25426 refills nameField from it.
	 */
	private String selectedName = "";

	public ProfileSaveScreen(class_437 parent, ContainerType type, List<class_1799> snapshot, class_1703 handler, int slotCount) {
		super(class_2561.method_43470("Rype's Profiles"));
		this.parent = parent;
		this.type = type;
		this.snapshot = snapshot;
		this.handler = handler;
		this.slotCount = slotCount;
	}

	@Override
	protected void method_25426() {
		int panelWidth = 280;
		int left = (this.field_22789 - panelWidth) / 2;
		int top = 40;

		this.nameField = new class_342(this.field_22793, left, top + 18, panelWidth, 20, class_2561.method_43471("rypesprofiles.profile_name"));
		this.nameField.method_1880(64);
		this.nameField.method_1852(selectedName);
		this.method_37063(nameField);

		// Entries start 48 below top, 24 apart; e.g. with field_22790 = 240 they go at 88, 112,
		// 136 and 160, then y = 184 exceeds 168 and the loop stops above the action row at 188.
		int y = top + 48;
		for (InventoryProfile profile : RypesProfilesClient.profiles.getProfiles(type)) {
			// Each callback captures its own profile, so a click sets both selectedName and
			// nameField to that name.
			this.method_37063(class_4185.method_46430(class_2561.method_43470(profile.name), button -> {
				this.selectedName = profile.name;
				this.nameField.method_1852(profile.name);
			}).method_46434(left, y, panelWidth, 20).method_46431());
			y += 24;
			if (y > this.field_22790 - 72) {
				break;
			}
		}

		int buttonY = this.field_22790 - 52;
		this.method_37063(class_4185.method_46430(class_2561.method_43471("rypesprofiles.load"), button -> load())
				.method_46434(left, buttonY, 52, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("rypesprofiles.save_new"), button -> save())
				.method_46434(left + 56, buttonY, 68, 20).method_46431());
		// Overwrite and Save New share one callback, so both call save() with whatever name is in
		// nameField.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("rypesprofiles.overwrite"), button -> save())
				.method_46434(left + 128, buttonY, 68, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("rypesprofiles.delete"), button -> delete())
				.method_46434(left + 200, buttonY, 72, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("rypesprofiles.rename"), button -> rename())
				.method_46434(left, buttonY + 24, 136, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("rypesprofiles.cancel"), button -> method_25419())
				.method_46434(left + 144, buttonY + 24, 128, 20).method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xFFFFFF);
		context.method_27535(this.field_22793, class_2561.method_43471("rypesprofiles.saved_profiles"), (this.field_22789 - 280) / 2, 30, 0xA0A0A0);
		super.method_25394(context, mouseX, mouseY, delta);
	}

	private void save() {
		// Blank or whitespace-only names do nothing; capture builds a profile from the snapshot
		// and the typed name is then set on it.
		String name = nameField.method_1882().trim();
		if (name.isEmpty()) {
			return;
		}
		InventoryProfile profile = RypesProfilesClient.profiles.capture(type, snapshot);
		profile.name = name;
		RypesProfilesClient.profiles.saveProfile(type, profile);
		method_25419();
	}

	private void load() {
		// When getProfile returns empty nothing happens; otherwise the name is saved as last used
		// before ProfileSorter.sort runs with the handler, slot count and profile, then the screen
		// closes.
		String name = nameField.method_1882().trim();
		RypesProfilesClient.profiles.getProfile(type, name).ifPresent(profile -> {
			RypesProfilesClient.recordLastUsedProfile(type, profile.name);
			ProfileSorter.sort(class_310.method_1551(), handler, slotCount, profile);
			method_25419();
		});
	}

	private void delete() {
		// Deletes by the typed name, not selectedName; clearing selectedName makes the next
		// method_25426 call fill nameField with an empty string.
		String name = nameField.method_1882().trim();
		if (!name.isEmpty()) {
			RypesProfilesClient.profiles.deleteProfile(type, name);
			selectedName = "";
			this.method_41843();
		}
	}

	private void rename() {
		// Needs an entry clicked first: selectedName is the old name and the field text the new
		// one, and afterwards selectedName follows the new name.
		String newName = nameField.method_1882().trim();
		if (!selectedName.isEmpty() && !newName.isEmpty()) {
			RypesProfilesClient.profiles.renameProfile(type, selectedName, newName);
			selectedName = newName;
			this.method_41843();
		}
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}

}
