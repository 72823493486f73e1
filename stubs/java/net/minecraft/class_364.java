package net.minecraft;

/**
 * Stand-in for Minecraft's GUI element type.
 */
public interface class_364 {
}
