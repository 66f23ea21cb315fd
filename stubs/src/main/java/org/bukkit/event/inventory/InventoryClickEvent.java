// Bukkit 1.8.8 stand-in: InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no slot or click type, unlike Bukkit's.
 */
public class InventoryClickEvent extends InventoryInteractEvent {
    private final ItemStack current;

    public InventoryClickEvent(Player who, Inventory inventory, ItemStack current) {
        super(who, inventory);
        this.current = current;
    }

    public ItemStack getCurrentItem() {
        return current;
    }
}
