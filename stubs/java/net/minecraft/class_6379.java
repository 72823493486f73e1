package net.minecraft;

/**
 * Stand-in for Minecraft's selectable GUI element type.
 */
public interface class_6379 {
}
