package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen: a title and the widgets that init adds, drawn in that order.
 */
public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;
	public final List<class_4068> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.textRenderer;
		this.field_22789 = width;
		this.field_22790 = height;
		method_41843();
	}

	protected void method_25426() {
	}

	protected void method_41843() {
		children.clear();
		method_25426();
	}

	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	/**
	 * One flat fill here, where Minecraft draws a gradient or texture behind the screen.
	 */
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_4068 child : children) {
			child.method_25394(context, mouseX, mouseY, delta);
		}
	}
}
