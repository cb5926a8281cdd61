// Stand-in for the Bukkit API: a YAML configuration read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's FileConfiguration is abstract and has no static load; YamlConfiguration reads files
 * there.
 */
public class FileConfiguration {

	private final Map<String, Object> root;
	private FileConfiguration defaults;
	private boolean copyDefaults;

	private FileConfiguration(Map<String, Object> root) {
		this.root = root == null ? new LinkedHashMap<>() : root;
	}

	// no stream, as for a missing file, is an empty configuration
	public static FileConfiguration load(InputStream in) {
		try (InputStream stream = in) {
			return new FileConfiguration(in == null ? null : new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	// a dotted path, e.g. "Links.twitch"; where it is missing, the defaults' value
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		if (value == null)
			return defaults == null ? null : defaults.getString(path);
		return value.toString();
	}

	public Options options() {
		return new Options();
	}

	public class Options {
		// with true, saving writes the default keys that the configuration lacks
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public void save(File file) {
		if (copyDefaults && defaults != null)
			merge(root, defaults.root);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object have = into.putIfAbsent(e.getKey(), e.getValue());
			if (have instanceof Map && e.getValue() instanceof Map)
				merge((Map<String, Object>) have, (Map<String, Object>) e.getValue());
		}
	}
}
