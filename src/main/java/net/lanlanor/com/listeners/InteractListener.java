/*
 * Cancels physical interactions such as pressure-plate triggers when the player holds nothing, and
 * cancels inventory interaction events.
 */
package net.lanlanor.com.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {
    //This class cancels physical interactions made with an empty hand
    @EventHandler
        public void onInteract(PlayerInteractEvent event) {
            Action a = event.getAction();
            ItemStack m = event.getItem();
            // Both conditions must hold: a physical action while holding an item still goes
            // through, and right or left clicks are never affected.
            if (a == Action.PHYSICAL && (m == null || m.getType() == Material.AIR)) {
         event.setCancelled(true);
        }
    }


    @EventHandler
    public void onInventoryInteract(InventoryInteractEvent e) {
        e.setCancelled(true);
    }
}
