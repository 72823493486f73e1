package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen handler: the open container's slots and the stack on the cursor.
 */
public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763;
	public class_1799 cursor = class_1799.EMPTY;

	protected class_1703(int syncId, int slotCount) {
		this.field_7763 = syncId;
		for (int slot = 0; slot < slotCount; slot++) {
			field_7761.add(new class_1735());
		}
	}
}
