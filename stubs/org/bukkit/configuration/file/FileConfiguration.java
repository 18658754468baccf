// Stand-in for a YAML config: dotted paths in nested maps, loaded and saved with snakeyaml, the header as a # line.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private String header;

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		// A null value is kept here as a key with a null value and is saved that way, while
		// Bukkit's set removes the key.
		map.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path, String def) {
		return Objects.toString(get(path), def);
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void load(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			root = new Yaml().load(in);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		String text = (header == null ? "" : "# " + header + "\n") + new Yaml().dump(root);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}
}
