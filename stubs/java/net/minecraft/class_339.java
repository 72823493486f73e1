package net.minecraft;

/**
 * Stand-in for Minecraft's clickable widget, the common part of buttons, text fields and sliders.
 */
public abstract class class_339 implements class_364, class_4068, class_6379 {
	private final String kind;
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	private class_2561 message;

	protected class_339(String kind, int x, int y, int width, int height, class_2561 message) {
		this.kind = kind;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/**
	 * What the widget shows, and what the player picks it by.
	 */
	public String label() {
		return message.getString();
	}

	public void click() {
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.widget(kind, x, y, width, height, label());
	}
}
