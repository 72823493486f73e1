package net.minecraft;

/**
 * Stand-in for Minecraft's interaction manager, which performs slot clicks on the open container.
 */
public final class class_636 {
	/**
	 * A pickup click swaps the cursor stack with the slot's stack; clicks for a container that is no
	 * longer open are ignored, as the server would.
	 */
	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
		class_1703 handler = player.openHandler;
		if (handler == null || handler.field_7763 != syncId || action != class_1713.field_7790) return;
		class_1735 slot = handler.field_7761.get(slotId);
		class_1799 picked = slot.stack;
		slot.stack = handler.cursor;
		handler.cursor = picked;
	}
}
