// Bukkit 1.8.8 stand-in: InventoryHolder.
package org.bukkit.inventory;

public interface InventoryHolder {
}
