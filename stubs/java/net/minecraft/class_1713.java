package net.minecraft;

/**
 * Stand-in for Minecraft's slot action types; only the pickup click is used.
 */
public enum class_1713 {
	field_7790
}
