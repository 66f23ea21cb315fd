// Stand-in server's console: loads the plugin jars given, then runs words read from standard input.
package host;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public final class Main {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (String jar : args) {
            try {
                server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}));
            } catch (Exception x) {
                x.printStackTrace(System.out);
            }
        }
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                run(server, line.split(" +"));
            } catch (RuntimeException x) {
                System.out.println("Cannot run '" + line + "': " + x);
            }
        }
    }

    private static void run(Server server, String[] word) {
        Player player = word.length > 1 ? server.getPlayer(word[1]) : null;
        PluginManager events = server.getPluginManager();
        switch (word[0]) {
            case "join":
                server.join(word[1]);
                break;
            case "chat":
                player.chat(String.join(" ", Arrays.copyOfRange(word, 2, word.length)));
                break;
            case "use":
                // Only right-clicks in the air are sent, with no block or face, whereas Bukkit's
                // PlayerInteractEvent also carries the clicked block and face.
                events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(word[2]))));
                break;
            case "step":
                events.callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, null));
                break;
            case "click":
                Inventory clicked = player.getOpened() == null ? player.getInventory() : player.getOpened();
                events.callEvent(new InventoryClickEvent(player, clicked, clicked.getItem(Integer.parseInt(word[2]))));
                break;
            case "break":
                // The break, place and drop events here carry only the player, whereas Bukkit's
                // also carry the block or item involved.
                events.callEvent(new BlockBreakEvent(player));
                break;
            case "place":
                events.callEvent(new BlockPlaceEvent(player));
                break;
            case "drop":
                events.callEvent(new PlayerDropItemEvent(player));
                break;
            case "hunger":
                // The food level is fixed at 19 and no player is passed, whereas Bukkit's
                // FoodLevelChangeEvent names the player whose food changes.
                FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(19);
                events.callEvent(hunger);
                if (!hunger.isCancelled()) {
                    player.setFoodLevel(hunger.getFoodLevel());
                }
                break;
            case "hurt":
                player.setHealth(player.getHealth() - Double.parseDouble(word[2]));
                break;
            case "group":
                server.getServicesManager().getRegistration(Permission.class).getProvider().setGroup(word[1], word[2]);
                break;
            case "ping":
                // The MOTD is fixed at Minecraft's default text rather than read from the server
                // settings, and the event carries no address or player counts as Bukkit's does.
                ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
                events.callEvent(ping);
                System.out.println("motd: " + ping.getMotd());
                break;
            case "wait":
                server.getScheduler().tick(Integer.parseInt(word[1]));
                break;
            case "show":
                show(server, player);
                break;
            default:
                System.out.println("Unknown word: " + word[0]);
        }
    }

    private static void show(Server server, Player player) {
        System.out.println(player.getName() + ": health " + player.getHealth() + ", food " + player.getFoodLevel() + ", " + player.getGameMode() + " at " + player.getLocation());
        items(player.getInventory());
        for (Player other : server.getOnlinePlayers()) {
            if (!player.canSee(other)) {
                System.out.println("  cannot see " + other.getName());
            }
        }
        if (player.getOpened() != null) {
            System.out.println("  open: " + player.getOpened().getName());
            items(player.getOpened());
        }
        System.out.println("  sidebar: " + String.join("\n    ", sidebar(player)));
    }

    private static void items(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("    slot " + slot + ": " + describe(inventory.getItem(slot)));
            }
        }
    }

    public static String describe(ItemStack item) {
        return item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
    }

    public static List<String> sidebar(Player player) {
        List<String> lines = new ArrayList<>();
        Objective side = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (side != null) {
            lines.add(side.getDisplayName());
            List<String> entries = new ArrayList<>(player.getScoreboard().getEntries());
            entries.sort((a, b) -> side.getScore(b).getScore() - side.getScore(a).getScore());
            for (String entry : entries) {
                lines.add(side.getScore(entry).getScore() + " " + entry);
            }
        }
        return lines;
    }
}
