// Bukkit 1.8.8 stand-in: FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<Object, Object> root;
    private final FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /**
     * Concrete here; Bukkit's FileConfiguration is abstract, with YamlConfiguration doing the
     * parsing.
     */
    public FileConfiguration(InputStream in, FileConfiguration defaults) {
        Map<Object, Object> values = in == null ? null : new Yaml().<Map<Object, Object>>load(in);
        root = values == null ? new LinkedHashMap<>() : values;
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            // Every item becomes text, maps and nulls too; Bukkit keeps only strings and primitive
            // values.
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Object values = options.copyDefaults && defaults != null ? merge(defaults.root, root) : root;
        Files.write(file.toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<Object, Object> merge(Map<?, ?> defaults, Map<?, ?> values) {
        Map<Object, Object> merged = new LinkedHashMap<>(defaults);
        for (Map.Entry<?, ?> value : values.entrySet()) {
            Object fallback = merged.get(value.getKey());
            boolean both = fallback instanceof Map && value.getValue() instanceof Map;
            merged.put(value.getKey(), both ? merge((Map<?, ?>) fallback, (Map<?, ?>) value.getValue()) : value.getValue());
        }
        return merged;
    }
}
