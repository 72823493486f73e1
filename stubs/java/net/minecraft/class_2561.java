package net.minecraft;

/**
 * Stand-in for Minecraft's text: a literal string or a translatable content, shown through the
 * loaded language.
 */
public final class class_2561 {
	private final Object content;

	private class_2561(Object content) {
		this.content = content;
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(new class_2588(key));
	}

	public static class_2561 method_43473() {
		return method_43470("");
	}

	/**
	 * The literal string or the class_2588.
	 */
	public Object method_10851() {
		return content;
	}

	public String getString() {
		return content instanceof class_2588 translatable ? translatable.translate() : (String) content;
	}
}
