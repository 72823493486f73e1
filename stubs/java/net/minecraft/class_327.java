package net.minecraft;

/**
 * Stand-in for Minecraft's text renderer; class_332 prints text instead of drawing it.
 */
public final class class_327 {
}
