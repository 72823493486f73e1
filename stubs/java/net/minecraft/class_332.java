package net.minecraft;

import java.io.PrintStream;

/**
 * Stand-in for Minecraft's draw context: it prints each thing drawn as a line instead of drawing it.
 */
public final class class_332 {
	private final PrintStream out;

	public class_332(PrintStream out) {
		this.out = out;
	}

	/**
	 * Renderer and colour are ignored here; Minecraft draws the text in that colour.
	 */
	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		out.printf("text \"%s\" centred on %d,%d%n", text.getString(), centerX, y);
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
		out.printf("text \"%s\" at %d,%d%n", text.getString(), x, y);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		out.printf("fill %d,%d to %d,%d colour %08X%n", x1, y1, x2, y2, color);
	}

	public void widget(String kind, int x, int y, int width, int height, String label) {
		out.printf("%s \"%s\" at %d,%d size %dx%d%n", kind, label, x, y, width, height);
	}
}
