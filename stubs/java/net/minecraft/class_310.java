package net.minecraft;

/**
 * Stand-in for Minecraft's client: one player in a world and the screen shown on a 640x360 window.
 */
public final class class_310 {
	public static final int WIDTH = 640;
	public static final int HEIGHT = 360;

	private static class_310 instance;

	public final class_746 field_1724 = new class_746();
	public final class_636 field_1761 = new class_636();
	public final class_327 textRenderer = new class_327();
	public class_437 currentScreen;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/**
	 * Shows the screen at the window's size; no screen means the player is back in the world with no
	 * container open.
	 */
	public void method_1507(class_437 screen) {
		currentScreen = screen;
		if (screen == null) {
			field_1724.openHandler = null;
		} else {
			screen.init(this, WIDTH, HEIGHT);
		}
	}
}
