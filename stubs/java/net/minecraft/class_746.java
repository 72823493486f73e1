package net.minecraft;

/**
 * Stand-in for Minecraft's client player; it only knows the container it has open.
 */
public final class class_746 {
	public class_1703 openHandler;
}
