// Bukkit 1.8.8 stand-in: Listener.
package org.bukkit.event;

public interface Listener {
}
