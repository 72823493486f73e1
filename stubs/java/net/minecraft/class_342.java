package net.minecraft;

/**
 * Stand-in for Minecraft's text field; it shows its text and keeps to its max length.
 */
public final class class_342 extends class_339 {
	private int maxLength = 32;
	private String text = "";

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		super("field", x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public String method_1882() {
		return text;
	}

	@Override
	public String label() {
		return text;
	}
}
