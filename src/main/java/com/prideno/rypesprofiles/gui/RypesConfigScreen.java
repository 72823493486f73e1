/*
 * Edits the shared RypesConfig in place: toggles flip the three enable flags and sliders set the
 * five button layout values, each change saved at once. A preview draws four boxes with the
 * current width, height, spacing and offsets beside a mock container. Sliders store (current -
 * min) / (max - min) and turn it back into an integer within the same bounds RypesConfig.clamp
 * enforces.
 */
package com.prideno.rypesprofiles.gui;

import com.prideno.rypesprofiles.RypesProfilesClient;
import com.prideno.rypesprofiles.config.RypesConfig;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class RypesConfigScreen extends class_437 {
	private final class_437 parent;
	private final RypesConfig config;

	public RypesConfigScreen(class_437 parent) {
		super(class_2561.method_43471("rypesprofiles.config"));
		this.parent = parent;
		// Holds the same object as RypesProfilesClient.config, so ContainerDetector sees edits
		// without reloading.
		this.config = RypesProfilesClient.config;
	}

	@Override
	protected void method_25426() {
		int left = 20;
		int y = 36;
		addToggle(left, y, "Enable Shulker Profiles", () -> config.enableShulkerProfiles, value -> config.enableShulkerProfiles = value);
		y += 24;
		addToggle(left, y, "Enable Single Chest Profiles", () -> config.enableSingleChestProfiles, value -> config.enableSingleChestProfiles = value);
		y += 24;
		addToggle(left, y, "Enable Double Chest Profiles", () -> config.enableDoubleChestProfiles, value -> config.enableDoubleChestProfiles = value);
		// Gaps are 24 between controls and 36 between groups; the reset row lands at 36 + 2*24 +
		// 36 + 4*24 + 36 = 252.
		y += 36;
		addSlider(left, y, "Button Width", 40, 180, () -> config.buttonWidth, value -> config.buttonWidth = value);
		y += 24;
		addSlider(left, y, "Button Height", 12, 40, () -> config.buttonHeight, value -> config.buttonHeight = value);
		y += 24;
		addSlider(left, y, "Button Spacing", 0, 20, () -> config.buttonSpacing, value -> config.buttonSpacing = value);
		y += 24;
		addSlider(left, y, "Button X Offset", -100, 200, () -> config.buttonXOffset, value -> config.buttonXOffset = value);
		y += 24;
		addSlider(left, y, "Button Y Offset", -100, 200, () -> config.buttonYOffset, value -> config.buttonYOffset = value);
		y += 36;
		// Values match the field initialisers in RypesConfig; the enable flags are left untouched.
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset Button Settings"), button -> {
			config.buttonWidth = 72;
			config.buttonHeight = 20;
			config.buttonSpacing = 4;
			config.buttonXOffset = 8;
			config.buttonYOffset = 0;
			config.save();
			this.method_41843();
		}).method_46434(left, y, 260, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
				.method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
	}

	private void addToggle(int x, int y, String label, Supplier<Boolean> getter, Consumer<Boolean> setter) {
		// The label is rebuilt from the getter after each click, so it shows the stored value
		// rather than a local copy.
		this.method_37063(class_4185.method_46430(class_2561.method_43470(label + ": " + (getter.get() ? "ON" : "OFF")), button -> {
			setter.accept(!getter.get());
			button.method_25355(class_2561.method_43470(label + ": " + (getter.get() ? "ON" : "OFF")));
			config.save();
		}).method_46434(x, y, 260, 20).method_46431());
	}

	private void addSlider(int x, int y, String label, int min, int max, IntSupplier getter, IntConsumer setter) {
		this.method_37063(new ConfigSlider(x, y, 260, 20, label, min, max, getter.getAsInt(), value -> {
			setter.accept(value);
			// clamp returns the config itself, so the chain saves the same object it just bounded.
			config.clamp().save();
		}));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xFFFFFF);
		renderPreview(context);
		super.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public void method_25419() {
		config.clamp().save();
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}

	private void renderPreview(class_332 context) {
		int previewWidth = 280;
		int previewHeight = 150;
		int left = 320;
		int top = 48;
		context.method_25294(left, top, left + previewWidth, top + previewHeight, 0xAA111111);
		context.method_27535(this.field_22793, class_2561.method_43470("Preview"), left + 8, top + 8, 0xFFFFFF);

		int guiX = left + 18;
		int guiY = top + 34;
		int guiWidth = 132;
		int guiHeight = 92;
		context.method_25294(guiX, guiY, guiX + guiWidth, guiY + guiHeight, 0xFF3D3D3D);
		context.method_25294(guiX + 6, guiY + 6, guiX + guiWidth - 6, guiY + guiHeight - 6, 0xFF202020);

		// Boxes start right of the mock container plus the X offset; with defaults buttonX = 338 +
		// 132 + 8 = 478 and rows sit 20 + 4 = 24 apart.
		int buttonX = guiX + guiWidth + config.buttonXOffset;
		int buttonY = guiY + config.buttonYOffset;
		for (int row = 0; row < 4; row++) {
			int y = buttonY + row * (config.buttonHeight + config.buttonSpacing);
			int color = row == 0 ? 0xFF4D7D74 : 0xFF565656;
			context.method_25294(buttonX, y, buttonX + config.buttonWidth, y + config.buttonHeight, color);
			// Text y is centred for an 8-pixel line but never less than 2 from the top: height 12
			// gives max(2, 2) = 2, height 20 gives 6.
			context.method_27534(this.field_22793, row == 0 ? class_2561.method_43470("Save") : class_2561.method_43470("Profile"), buttonX + config.buttonWidth / 2, y + Math.max(2, (config.buttonHeight - 8) / 2), 0xFFFFFF);
		}
	}

	private final class ConfigSlider extends class_357 {
		private final String label;
		private final int min;
		private final int max;
		private final IntConsumer setter;

		private ConfigSlider(int x, int y, int width, int height, String label, int min, int max, int current, IntConsumer setter) {
			super(x, y, width, height, class_2561.method_43473(), toSliderValue(min, max, current));
			this.label = label;
			this.min = min;
			this.max = max;
			this.setter = setter;
			// Sets the text to label plus starting value right away, before any change.
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43470(label + ": " + currentValue()));
		}

		@Override
		protected void method_25344() {
			// Each change pushes the rounded value through the setter, which clamps and saves,
			// then refreshes the text.
			setter.accept(currentValue());
			this.method_25346();
		}

		private int currentValue() {
			// Rounds to the nearest integer step: for Button X Offset (-100..200) a fraction of
			// 0.36 gives -100 + round(108.0) = 8.
			return min + (int) Math.round(this.field_22753 * (max - min));
		}

		private static double toSliderValue(int min, int max, int current) {
			// Inverse of currentValue: the default X offset 8 gives (8 + 100) / 300 = 0.36.
			return (double) (current - min) / (max - min);
		}
	}

}
