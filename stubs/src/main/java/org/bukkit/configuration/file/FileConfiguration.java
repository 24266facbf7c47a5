// Stand-in for the Bukkit API: the keys and values of a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    /** True only where the key holds the YAML value true; a missing key reads false. */
    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
