package net.minecraft;

/**
 * Stand-in for Minecraft's slider, whose value runs from 0 to 1.
 */
public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super("slider", x, y, width, height, message);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	/**
	 * A drag to a fraction of the width: the value is applied when it changed, and the message follows.
	 */
	public void slide(double fraction) {
		double old = field_22753;
		field_22753 = Math.max(0, Math.min(1, fraction));
		if (old != field_22753) method_25344();
		method_25346();
	}
}
