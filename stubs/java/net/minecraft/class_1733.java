package net.minecraft;

/**
 * Stand-in for Minecraft's shulker box handler.
 */
public final class class_1733 extends class_1703 {
	public class_1733(int syncId) {
		super(syncId, 27);
	}
}
