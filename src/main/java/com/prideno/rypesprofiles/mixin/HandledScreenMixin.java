/*
 * Adds a save button and one button per stored profile to each screen whose handler and title the
 * detector accepts, all in one column placed from shadowed screen fields plus configured offsets.
 * The save button opens a save screen with the container's current stacks. Each profile button
 * records that profile as last used for the container type and rearranges the container to match
 * it.
 */
package com.prideno.rypesprofiles.mixin;

import com.prideno.rypesprofiles.RypesProfilesClient;
import com.prideno.rypesprofiles.config.RypesConfig;
import com.prideno.rypesprofiles.container.ContainerDetector;
import com.prideno.rypesprofiles.container.DetectedContainer;
import com.prideno.rypesprofiles.gui.ProfileSaveScreen;
import com.prideno.rypesprofiles.profile.InventoryProfile;
import com.prideno.rypesprofiles.sort.ProfileSorter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin<T extends class_1703> {

	/**
	 * Three shadowed ints give the column's position, and field_2797 is the handler whose slots
	 * are read and sorted.
	 */
	@Shadow protected int field_2776;
	@Shadow protected int field_2800;
	@Shadow protected int field_2792;
	@Shadow protected T field_2797;

	/**
	 * Runs at the end of init; when detection finds nothing, the method returns before adding any
	 * button.
	 */
	@Inject(method = "method_25426", at = @At("TAIL"))
	private void rypesprofiles$addProfileButtons(CallbackInfo ci) {
		class_465<?> screen = (class_465<?>) (Object) this;
		Optional<DetectedContainer> detected = ContainerDetector.detect(field_2797, screen.method_25440());
		if (detected.isEmpty()) return;

		DetectedContainer container = detected.get();
		RypesConfig config = RypesProfilesClient.config.clamp();
		// Sums two screen fields with the configured offset; e.g. 100 + 176 + 4 gives a column at
		// x 280.
		int buttonX = field_2776 + field_2792 + config.buttonXOffset;
		int buttonY = field_2800 + config.buttonYOffset;

		((ScreenAccessor) this).rypesprofiles$addDrawableChild(
				class_4185.method_46430(class_2561.method_43471("rypesprofiles.save"), button -> {
					class_310 client = class_310.method_1551();
					// The snapshot is taken inside the click handler, so the save screen gets the
					// stacks as they are at click time, not at init.
					if (client != null) client.method_1507(new ProfileSaveScreen(
							screen, container.type(), snapshot(container.slotCount()),
							field_2797, container.slotCount()
					));
				}).method_46434(buttonX, buttonY, config.buttonWidth, config.buttonHeight).method_46431()
		);

		// Row 0 is the save button, so profiles start one step below; with height 20 and spacing 2
		// they sit at buttonY + 22, buttonY + 44 and so on.
		int row = 1;
		// The list is read once per init and is sorted by lowercased name, so profiles saved later
		// appear only after the next init.
		for (InventoryProfile profile : RypesProfilesClient.profiles.getProfiles(container.type())) {
			int profileY = buttonY + row * (config.buttonHeight + config.buttonSpacing);
			((ScreenAccessor) this).rypesprofiles$addDrawableChild(
				class_4185.method_46430(class_2561.method_43470(profile.name), button -> {
					RypesProfilesClient.recordLastUsedProfile(container.type(), profile.name);
					ProfileSorter.sort(class_310.method_1551(), field_2797, container.slotCount(), profile);
				}).method_46434(buttonX, profileY, config.buttonWidth, config.buttonHeight).method_46431()
			);
			row++;
		}
	}

	/**
	 * Reads the first slotCount entries of the handler's slot list, or fewer when the list is
	 * shorter; e.g. slotCount 27 against 63 slots reads slots 0 to 26.
	 */
	private List<class_1799> snapshot(int slotCount) {
		List<class_1799> snapshot = new ArrayList<>();
		int count = Math.min(slotCount, this.field_2797.field_7761.size());
		for (int slot = 0; slot < count; slot++) {
			snapshot.add(this.field_2797.field_7761.get(slot).method_7677().method_7972());
		}
		return snapshot;
	}
}
