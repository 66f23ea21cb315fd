/*
 * Gives players a server-selector menu: using the configured selector item opens a 27-slot
 * inventory built from config, and clicking one of its entries sends a message and makes the
 * player run a play command. onInteract builds the menu fresh on each use from five config
 * sections: first, second, third, fourth and welcomeinv. onInvClick cancels clicks in any
 * inventory whose title matches the translated inv-name. It then matches the clicked item against
 * the first to fourth entries by material and display name. Both handlers read the same config
 * keys, so the menu items and the click checks stay in step only while those keys agree.
 */
package net.lanlanor.com.inventory;

import java.util.ArrayList;

import net.lanlanor.com.Hub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Selector implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {

            // Each list collects the translated lore for one menu entry. They and the inventory
            // below are created on every interaction, even when the held item turns out not to be
            // the selector.
            ArrayList<String> lore1 = new ArrayList<>();
            ArrayList<String> lore2 = new ArrayList<>();
            ArrayList<String> lore3 = new ArrayList<>();
            ArrayList<String> lore4 = new ArrayList<>();
            ArrayList<String> lore5 = new ArrayList<>();

            // 27 slots make three rows of nine, so the configured slots must be 0 to 26. The title
            // uses the same &-translated inv-name that onInvClick compares against to recognise
            // this menu.
            Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("inv-name")));
            Action a = e.getAction();
            ItemStack m = e.getItem();
            Player p = e.getPlayer();
            // Pressure-plate style PHYSICAL actions and empty hands are ignored, so any left or
            // right click with an item reaches the selector check.
            if (a == Action.PHYSICAL || m == null || m.getType() == Material.AIR) return;

            // The config value is a material enum name, for example "COMPASS", which
            // Material.getMaterial looks up.
            if (m.getType() == Material.getMaterial(Hub.getInstance().getConfig().getString("ingameselector.item"))) {

                ItemStack first = new ItemStack(Material.getMaterial(Hub.getInstance().getConfig().getString("first.item")), 1);
                ItemMeta fmeta = first.getItemMeta();
                fmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("first.name")));
                for (String lore : Hub.getInstance().getConfig().getStringList("first.lore")) {
                    lore1.add(ChatColor.translateAlternateColorCodes('&', lore));
                }

                fmeta.setLore(lore1);
                first.setItemMeta(fmeta);
                // If two entries share a slot, the later setItem overwrites the earlier one.
                inv.setItem(Hub.getInstance().getConfig().getInt("first.slot"), first);

                ItemStack second = new ItemStack(Material.getMaterial(Hub.getInstance().getConfig().getString("second.item")));
                ItemMeta smeta = second.getItemMeta();
                smeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("second.name")));
                for (String lore : Hub.getInstance().getConfig().getStringList("second.lore")) {
                    lore2.add(ChatColor.translateAlternateColorCodes('&', lore));
                }

                smeta.setLore(lore2);
                second.setItemMeta(smeta);
                inv.setItem(Hub.getInstance().getConfig().getInt("second.slot"), second);

                ItemStack third = new ItemStack(Material.getMaterial(Hub.getInstance().getConfig().getString("third.item")));
                ItemMeta tmeta = third.getItemMeta();
                tmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("third.name")));
                for (String lore : Hub.getInstance().getConfig().getStringList("third.lore")) {
                    lore3.add(ChatColor.translateAlternateColorCodes('&', lore));
                }

                tmeta.setLore(lore3);
                third.setItemMeta(tmeta);
                inv.setItem(Hub.getInstance().getConfig().getInt("third.slot"), third);


                ItemStack fourth = new ItemStack(Material.getMaterial(Hub.getInstance().getConfig().getString("fourth.item")));
                ItemMeta fourthMeta = fourth.getItemMeta();
                fourthMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("fourth.name")));
                for (String lore : Hub.getInstance().getConfig().getStringList("fourth.lore")) {
                    lore4.add(ChatColor.translateAlternateColorCodes('&', lore));
                }

                fourthMeta.setLore(lore4);
                fourth.setItemMeta(fourthMeta);
                inv.setItem(Hub.getInstance().getConfig().getInt("fourth.slot"), fourth);


                // The welcomeinv entry is only displayed; onInvClick has no branch for it.
                ItemStack welcome = new ItemStack(Material.getMaterial(Hub.getInstance().getConfig().getString("welcomeinv.item")));
                ItemMeta wmeta = welcome.getItemMeta();
                wmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("welcomeinv.name")));
                for (String lore : Hub.getInstance().getConfig().getStringList("welcomeinv.lore")) {
                    lore5.add(ChatColor.translateAlternateColorCodes('&', lore));
                }

                wmeta.setLore(lore5);
                welcome.setItemMeta(wmeta);
                inv.setItem(Hub.getInstance().getConfig().getInt("welcomeinv.slot"), welcome);

                p.openInventory(inv);

            }
    }
    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        if(e.getInventory() == null) return;
        // The title match is case-insensitive. Cancelling stops items being taken out of or put
        // into the menu, but the entry checks below still run.
        if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',Hub.getInstance().getConfig().getString("inv-name")))) {
            e.setCancelled(true);
        }
        // Clicking an empty slot gives no current item, so nothing further is checked.
        if(e.getCurrentItem() == null) return;
        // These entry checks are not limited to the menu: any clicked item in any inventory whose
        // material and display name match an entry triggers it.
        if(e.getCurrentItem().getType().equals(Material.getMaterial(Hub.getInstance().getConfig().getString("first.item")))) {
            // Material alone is not enough, because several entries may share one material; the
            // translated configured name must also equal the item's display name, ignoring case.
            if (ChatColor.translateAlternateColorCodes('&',Hub.getInstance().getConfig().getString("first.name")).equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("prefix") + Hub.getInstance().getConfig().getString("first.connectmessage")));
                // chat with a leading slash makes the player run the command as if typed, e.g.
                // connecttoname "lobby2" becomes "/play lobby2".
                p.chat("/play " + Hub.getInstance().getConfig().getString("first.connecttoname"));
            }
        }

        // These are separate if blocks rather than else-if, so an item matching two entries'
        // material and name fires both.
        if(e.getCurrentItem().getType().equals(Material.getMaterial(Hub.getInstance().getConfig().getString("second.item")))) {
            if (ChatColor.translateAlternateColorCodes('&',Hub.getInstance().getConfig().getString("second.name")).equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("prefix") + Hub.getInstance().getConfig().getString("second.connectmessage")));
                p.chat("/play " + Hub.getInstance().getConfig().getString("second.connecttoname"));
            }
        }

        if(e.getCurrentItem().getType().equals(Material.getMaterial(Hub.getInstance().getConfig().getString("third.item")))) {
            if (ChatColor.translateAlternateColorCodes('&',Hub.getInstance().getConfig().getString("third.name")).equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("prefix") + Hub.getInstance().getConfig().getString("third.connectmessage")));
                p.chat("/play " + Hub.getInstance().getConfig().getString("third.connecttoname"));
            }
        }

        if(e.getCurrentItem().getType().equals(Material.getMaterial(Hub.getInstance().getConfig().getString("fourth.item")))) {
            if (ChatColor.translateAlternateColorCodes('&',Hub.getInstance().getConfig().getString("fourth.name")).equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Hub.getInstance().getConfig().getString("prefix") + Hub.getInstance().getConfig().getString("fourth.connectmessage")));
                p.chat("/play " + Hub.getInstance().getConfig().getString("fourth.connecttoname"));
            }
        }
    }
}
