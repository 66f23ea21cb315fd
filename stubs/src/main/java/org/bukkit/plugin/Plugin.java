// Bukkit 1.8.8 stand-in: Plugin.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
