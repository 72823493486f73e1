package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's translatable text content; it also holds the loaded en_us language.
 */
public final class class_2588 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String key;

	public class_2588(String key) {
		this.key = key;
	}

	public String method_11022() {
		return key;
	}

	String translate() {
		return LANGUAGE.getOrDefault(key, key);
	}

	/**
	 * Adds assets/NAMESPACE/lang/en_us.json from the class path, as the game does for each namespace.
	 */
	@SuppressWarnings("unchecked")
	public static void loadLanguage(String namespace) {
		try (InputStream in = class_2588.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in == null) return;
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
