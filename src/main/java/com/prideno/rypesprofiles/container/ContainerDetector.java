/*
 * Decides whether a handler gets profile support and of which kind, checking the enable flags in
 * the shared config. A class_1733 handler maps to SHULKER, while a class_1707 handler is split by
 * its row count unless its title marks it as an ender chest.
 */
package com.prideno.rypesprofiles.container;

import com.prideno.rypesprofiles.RypesProfilesClient;

import java.util.Optional;

import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1733;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

public final class ContainerDetector {
	private ContainerDetector() {
	}

	public static Optional<DetectedContainer> detect(class_1703 handler) {
		// With no title, isEnderChest answers false, so only the handler type and flags decide.
		return detect(handler, null);
	}

	public static Optional<DetectedContainer> detect(class_1703 handler, class_2561 title) {
		if (handler instanceof class_1733 && RypesProfilesClient.config.enableShulkerProfiles) {
			return Optional.of(new DetectedContainer(ContainerType.SHULKER, ContainerType.SHULKER.slotCount()));
		}

		if (handler instanceof class_1707 generic) {
			if (isEnderChest(title)) {
				return Optional.empty();
			}

			int rows = generic.method_17388();
			// Nine slots per row: a 3-row handler gives 27 slots and SINGLE_CHEST, a 6-row one
			// gives 54 and DOUBLE_CHEST.
			int slotCount = rows * 9;
			if (rows <= 3 && RypesProfilesClient.config.enableSingleChestProfiles) {
				return Optional.of(new DetectedContainer(ContainerType.SINGLE_CHEST, slotCount));
			}

			if (rows > 3 && RypesProfilesClient.config.enableDoubleChestProfiles) {
				return Optional.of(new DetectedContainer(ContainerType.DOUBLE_CHEST, slotCount));
			}
		}

		return Optional.empty();
	}

	private static boolean isEnderChest(class_2561 title) {
		if (title == null) {
			return false;
		}

		if (title.method_10851() instanceof class_2588 content && "container.enderchest".equals(content.method_11022())) {
			return true;
		}

		return "Ender Chest".equalsIgnoreCase(title.getString());
	}
}
