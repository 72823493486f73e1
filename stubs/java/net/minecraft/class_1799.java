package net.minecraft;

/**
 * Stand-in for Minecraft's item stack; stack sizes play no part here.
 */
public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);

	private final class_1792 item;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public boolean method_7960() {
		return item == null;
	}

	public class_1792 method_7909() {
		return item;
	}

	public class_1799 method_7972() {
		return new class_1799(item);
	}
}
