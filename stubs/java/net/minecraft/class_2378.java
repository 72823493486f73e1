package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Minecraft's registry: each value is registered once under its identifier.
 */
public final class class_2378<T> {
	private final Map<T, class_2960> ids = new HashMap<>();
	private final Map<class_2960, T> values = new HashMap<>();

	public class_2960 method_10221(T value) {
		return ids.get(value);
	}

	/**
	 * The value registered under id, registering a new one on first use.
	 */
	public T getOrRegister(class_2960 id, Supplier<T> create) {
		return values.computeIfAbsent(id, ignored -> {
			T value = create.get();
			ids.put(value, id);
			return value;
		});
	}
}
