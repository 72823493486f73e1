package net.minecraft;

/**
 * Stand-in for Minecraft's slot of a screen handler.
 */
public final class class_1735 {
	public class_1799 stack = class_1799.EMPTY;

	public class_1799 method_7677() {
		return stack;
	}
}
