package net.minecraft;

/**
 * Stand-in for Minecraft's item; its identifier comes from the item registry.
 */
public final class class_1792 {
}
