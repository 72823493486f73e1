/*
 * Checks that clamp pulls all five button settings into range from far below and far above.
 */
package com.prideno.rypesprofiles.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class RypesConfigTest {
	/**
	 * Sets every field to the same value, then returns the fields in a fixed order for comparison.
	 */
	private static int[] clamped(int value) {
		RypesConfig config = new RypesConfig();
		config.buttonWidth = config.buttonHeight = config.buttonSpacing = config.buttonXOffset = config.buttonYOffset = value;
		config.clamp();
		return new int[] {config.buttonWidth, config.buttonHeight, config.buttonSpacing, config.buttonXOffset, config.buttonYOffset};
	}

	@Test
	void clampKeepsEachButtonSettingWithinTheSlidersRange() {
		assertArrayEquals(new int[] {40, 12, 0, -100, -100}, clamped(-1000));
		assertArrayEquals(new int[] {180, 40, 20, 200, 200}, clamped(1000));
	}
}
