// Bukkit 1.8.8 stand-in: GameMode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
