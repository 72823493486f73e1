package com.prideno.rypesprofiles.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.prideno.rypesprofiles.profile.InventoryProfile;
import com.prideno.rypesprofiles.profile.ProfileSlot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ProfileSorterTest {
	private final class_310 client = new class_310();

	/**
	 * One row of nine slots, open for the player, filled in order by item paths; "-" is empty.
	 */
	private class_1707 open(String... items) {
		class_1707 handler = new class_1707(1, 1);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot].equals("-")) continue;
			class_1792 item = class_7923.field_41178.getOrRegister(new class_2960("minecraft", items[slot]), class_1792::new);
			handler.field_7761.get(slot).stack = new class_1799(item);
		}
		client.field_1724.openHandler = handler;
		return handler;
	}

	private static String sorted(class_1707 handler, int containerSlots, Object... slotsAndItems) {
		List<ProfileSlot> slots = new ArrayList<>();
		for (int i = 0; i < slotsAndItems.length; i += 2) {
			slots.add(new ProfileSlot((Integer) slotsAndItems[i], "minecraft:" + slotsAndItems[i + 1]));
		}
		ProfileSorter.sort(class_310.method_1551(), handler, containerSlots, new InventoryProfile("test", slots));
		List<String> items = new ArrayList<>();
		for (class_1735 slot : handler.field_7761.subList(0, 4)) {
			class_1799 stack = slot.method_7677();
			items.add(stack.method_7960() ? "-" : class_7923.field_41178.method_10221(stack.method_7909()).path());
		}
		return String.join(" ", items);
	}

	@Test
	void movesWantedItemsInAndPutsDisplacedStacksBackInTheSourceSlot() {
		assertEquals("stone - dirt stone", sorted(open("dirt", "stone", "-", "stone"), 9, 0, "stone", 2, "dirt"));
	}

	@Test
	void leavesASlotWithoutAUsableSourceAlone() {
		// Slot 0 is settled, so it can't give its stone to slot 1.
		assertEquals("stone dirt - -", sorted(open("stone", "dirt"), 9, 0, "stone", 1, "stone"));
		// Slot 1 wants its own stone, so it is passed over.
		assertEquals("dirt stone - -", sorted(open("dirt", "stone"), 9, 0, "stone", 1, "stone"));
		assertEquals("dirt - - -", sorted(open("dirt"), 9, 0, "stone"));
	}

	@Test
	void staysWithinTheContainersSlots() {
		// Slot 2 lies beyond the two container slots: neither its entry nor its stone is used.
		assertEquals("dirt - stone -", sorted(open("dirt", "-", "stone"), 2, 1, "stone", 2, "dirt", -1, "dirt"));
	}
}
