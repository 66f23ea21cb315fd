// Bukkit 1.8.8 stand-in: InventoryInteractEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Built from an inventory, not Bukkit's InventoryView.
 */
public abstract class InventoryInteractEvent extends Event implements Cancellable {
    private final Player who;
    private final Inventory inventory;

    public InventoryInteractEvent(Player who, Inventory inventory) {
        this.who = who;
        this.inventory = inventory;
    }

    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
