// Bukkit 1.8.8 stand-in: Action.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, PHYSICAL
}
