/*
 * Rearranges a container to match a profile by sending clicks through the client, handling target
 * slots one at a time in index order. A slot that already holds its wanted item is settled and is
 * never used as a source afterwards. For any other slot, findSource picks a slot holding the
 * wanted item, and a two- or three-click swap moves that item in.
 */
package com.prideno.rypesprofiles.sort;

import com.prideno.rypesprofiles.profile.InventoryProfile;
import com.prideno.rypesprofiles.profile.ProfileSlot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_7923;

public final class ProfileSorter {

	private ProfileSorter() {
	}

	public static void sort(class_310 client, class_1703 handler, int containerSlotCount, InventoryProfile profile) {
		// Returns without clicking when either client field it uses is null.
		if (client.field_1724 == null || client.field_1761 == null) return;

		List<class_1735> slots = handler.field_7761;
		int slotCount = Math.min(containerSlotCount, slots.size());
		Map<Integer, String> targets = new HashMap<>();

		for (ProfileSlot slot : profile.slots) {
			// Entries outside 0 to slotCount - 1 are dropped, and a later entry for the same slot
			// replaces an earlier one.
			if (slot.slot() >= 0 && slot.slot() < slotCount) {
				targets.put(slot.slot(), slot.itemId());
			}
		}

		Set<Integer> settled = new HashSet<>();

		for (int targetSlot = 0; targetSlot < slotCount; targetSlot++) {
			String wanted = targets.get(targetSlot);
			// Stacks are compared by item id string only, so counts and other stack data make no
			// difference.
			if (wanted == null || wanted.equals(key(slots.get(targetSlot).method_7677()))) {
				if (wanted != null) settled.add(targetSlot);
				continue;
			}

			int sourceSlot = findSource(slots, slotCount, wanted, targets, settled, targetSlot);
			// When no other slot holds the item, this target is left as it is and not settled.
			if (sourceSlot < 0) continue;

			// Pick up the source stack, drop it on the target and put any displaced stack back into the source slot.
			boolean targetEmpty = slots.get(targetSlot).method_7677().method_7960();
			click(client, handler, sourceSlot);
			click(client, handler, targetSlot);
			if (!targetEmpty) {
				click(client, handler, sourceSlot);
			}

			settled.add(targetSlot);
		}
	}

	// Prefers a matching slot with no target of its own, otherwise one whose target is a different item.
	private static int findSource(List<class_1735> slots, int slotCount, String wanted, Map<Integer, String> targets,
								  Set<Integer> settled, int targetSlot) {
		// E.g. if stone is wanted, slot 3 holds stone with target dirt and slot 5 holds stone with
		// no target, slot 5 is returned. A slot whose own target is the wanted item is never
		// taken.
		int fallback = -1;

		for (int slot = 0; slot < slotCount; slot++) {
			if (slot == targetSlot || settled.contains(slot) || !wanted.equals(key(slots.get(slot).method_7677()))) {
				continue;
			}

			String slotTarget = targets.get(slot);
			if (slotTarget == null) return slot;
			if (fallback < 0 && !wanted.equals(slotTarget)) {
				fallback = slot;
			}
		}

		return fallback;
	}

	private static void click(class_310 client, class_1703 handler, int slot) {
		// Each click is a button-0 click of action type field_7790 on the given slot index, sent
		// through client.field_1761.
		client.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7790, client.field_1724);
	}

	private static String key(class_1799 stack) {
		// Empty stacks map to an empty string and others to their item's id string, so two stacks
		// match when their items match.
		return stack.method_7960() ? "" : class_7923.field_41178.method_10221(stack.method_7909()).toString();
	}
}
