// Stand-in for the Bukkit API: a plug-in's config.yml, a flat map of keys to values read and
// written with snakeyaml; a key the file lacks falls back to the plug-in's bundled default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;

	public FileConfiguration(InputStream file, InputStream bundled) throws IOException {
		defaults = read(bundled);
		values = read(file);
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		if (in != null) {
			try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null) {
					map.putAll(loaded);
				}
			}
		}
		return map;
	}

	public String getString(String path) {
		// Keys are looked up in a flat map, so a dotted path is not followed into nested sections
		// the way Bukkit's getString does.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (options.copyDefaults()) {
			defaults.forEach(saved::putIfAbsent);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(saved, writer);
		}
	}
}
