/*
 * Sets up each joining player in survival at the world spawn, hides online players from them and
 * gives them the configured selector item. Depending on config, it clears their chat and shows or
 * suppresses the join broadcast. Item drops and hunger changes are blocked for everyone.
 */
package net.lanlanor.com.listeners;

import net.lanlanor.com.Hub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        p.setGameMode(GameMode.SURVIVAL);
        p.teleport(p.getWorld().getSpawnLocation());

        // This item must match the ingameselector.item material that Selector's onInteract checks,
        // or using it will not open the menu.
        ItemStack selector = new ItemStack(Material.getMaterial(Hub.getInstance().getConfig().getString("ingameselector.item")));
        ItemMeta smeta = selector.getItemMeta();
        smeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("ingameselector.name")));
        selector.setItemMeta(smeta);

        // Only players online at this moment are hidden from the joiner, which includes the
        // joiner; anyone joining later stays visible to them.
        for (Player all : Bukkit.getOnlinePlayers())

        {

            p.hidePlayer(all);

        }
        // setItem replaces whatever was in the configured slot.
        p.getInventory().setItem(Hub.getInstance().getConfig().getInt("ingameselector.slot"), selector);

        if (Hub.getInstance().getConfig().getBoolean("join.clearchat")) {
            // Two hundred blank lines scroll earlier chat out of the player's view.
            for (int j = 0; j < 200; j++) {
                p.sendMessage("");
            }
        }
        if (Hub.getInstance().getConfig().getBoolean("playerjoinedmessage")) {
            e.setJoinMessage(ChatColor.YELLOW + p.getName() + " joined the game");
        } else {
            // A null join message suppresses the broadcast entirely.
            e.setJoinMessage(null);
        }
        for (String msg : Hub.getInstance().getConfig().getStringList("welcome")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
    }
    @EventHandler
    public void itemDrop(PlayerDropItemEvent e) {
        e.setCancelled(true);
    }

    @EventHandler
    public void onHealth(FoodLevelChangeEvent e) {
        // The food level is set to 20, full, and the change is also cancelled, so hunger never
        // drops.
        e.setFoodLevel(20);
        e.setCancelled(true);
    }
}
