// Bukkit 1.8.8 stand-in: Server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File base;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Messenger messenger = new Messenger();
    private final ServicesManager servicesManager = new ServicesManager();

    public Server(File base) {
        this.base = base;
        Bukkit.setServer(this);
        // A Vault Permission provider is registered at start here; a plain Bukkit server has none
        // until a plugin provides one.
        servicesManager.register(Permission.class, new Permission());
    }

    public Plugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        if (declared != null) {
            declared.forEach((command, keys) -> commands.put(command.toLowerCase(),
                    new PluginCommand(keys != null && keys.containsKey("usage") ? keys.get("usage") : "/" + command)));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        plugin.init(name, new File(base, "plugins/" + name), loader);
        System.out.println("[" + name + "] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name) {
        Player player = new Player(name, world);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    public void dispatch(Player sender, String line) {
        System.out.println(sender.getName() + " issued server command: /" + line);
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
        } catch (Throwable x) {
            x.printStackTrace(System.out);
        }
    }

    /**
     * Exact, case-sensitive name lookup; Bukkit's getPlayer(String) also matches a name prefix,
     * ignoring case.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Sends to players only; Bukkit also logs to the console and checks the bukkit.broadcast.user
     * permission.
     */
    public int broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        return players.size();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }
}
