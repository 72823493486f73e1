/*
 * Checks how ContainerDetector.detect maps a generic container handler, with or without a title,
 * to a type and slot count. It first puts a default config in RypesProfilesClient.config.
 */
package com.prideno.rypesprofiles.container;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.prideno.rypesprofiles.RypesProfilesClient;
import com.prideno.rypesprofiles.config.RypesConfig;

import java.util.Optional;

import net.minecraft.class_1707;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class ContainerDetectorTest {
	@Test
	void rowsTellSingleFromDoubleChestsAndEnderChestsAreLeftOut() {
		RypesProfilesClient.config = new RypesConfig();

		// Three rows make a single chest of 27 slots. Four rows already count as a double chest,
		// reported with its own 36 slots.
		assertEquals(Optional.of(new DetectedContainer(ContainerType.SINGLE_CHEST, 27)), ContainerDetector.detect(new class_1707(1, 3)));
		assertEquals(Optional.of(new DetectedContainer(ContainerType.DOUBLE_CHEST, 36)), ContainerDetector.detect(new class_1707(1, 4)));
		// The ender chest is left out whether its title is the translation key or the literal
		// shown name.
		assertEquals(Optional.empty(), ContainerDetector.detect(new class_1707(1, 3), class_2561.method_43471("container.enderchest")));
		assertEquals(Optional.empty(), ContainerDetector.detect(new class_1707(1, 3), class_2561.method_43470("Ender Chest")));
	}
}
