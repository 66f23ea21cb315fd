// Bukkit 1.8.8 stand-in: FileConfigurationOptions.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    boolean copyDefaults;

    /**
     * Only stores the flag; Bukkit also offers a copyDefaults() getter.
     */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
