package net.minecraft;

/**
 * Stand-in for Minecraft's generic container handler: chests and ender chests, nine slots a row.
 */
public final class class_1707 extends class_1703 {
	private final int rows;

	public class_1707(int syncId, int rows) {
		super(syncId, rows * 9);
		this.rows = rows;
	}

	public int method_17388() {
		return rows;
	}
}
