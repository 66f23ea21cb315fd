/*
 * Runs a lobby server as a Bukkit plugin: on enable it registers its own event handlers and
 * several other listeners, wires the hub, help and broadcast commands, looks up a Vault permission
 * provider and opens the BungeeCord plugin-message channel in both directions. Repeating
 * main-thread tasks then broadcast the announcement lines, reset every online player's health to
 * 20 each tick, refresh sidebars through sScoreboard and ask the proxy for the network-wide player
 * count. Replies arrive in onPluginMessageReceived, which stores the count in ALL, the value
 * sScoreboard shows for %online%. Block breaking and placing are cancelled, and the server-list
 * MOTD comes from config.
 */
package net.lanlanor.com;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.File;

import net.lanlanor.com.api.SimpleScoreboard;
import net.lanlanor.com.api.sScoreboard;
import net.lanlanor.com.commands.BroadCastCommand;
import net.lanlanor.com.commands.HelpCommand;
import net.lanlanor.com.commands.HubCommands;
import net.lanlanor.com.inventory.Selector;
import net.lanlanor.com.listeners.ChatListener;
import net.lanlanor.com.listeners.InteractListener;
import net.lanlanor.com.listeners.JoinListener;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.scheduler.BukkitRunnable;

public class Hub extends JavaPlugin implements Listener, PluginMessageListener {

    /**
     * Assigned in onEnable after the tasks are scheduled; that is still in time because scheduled
     * tasks first run a tick or more later, by which point getInstance() no longer returns null.
     */
    public static Hub instance;
    FileConfiguration config;
    File hfile;
    /**
     * Instance driven by the 20-tick sidebar timer; a separate sScoreboard is registered as the
     * join listener, which works because sScoreboard keeps no fields.
     */
    sScoreboard sb = new sScoreboard();
    /**
     * Stays null when no Vault Permission provider is registered, and sScoreboard then shows
     * "Default" for %rank%.
     */
    public static Permission perms = null;
    /**
     * Latest network-wide player count from the proxy: 0 until the first reply arrives, -1 if a
     * reply could not be read.
     */
    public int ALL = 0;
    @Override
    public void onEnable() {
        PluginManager pm = Bukkit.getPluginManager();
        // Registers this class's own handlers for block break, block place, join and server-list
        // ping.
        pm.registerEvents(this,this);
        pm.registerEvents(new JoinListener(), this);
        pm.registerEvents(new Selector(), this);
        pm.registerEvents(new sScoreboard(), this);
        pm.registerEvents(new ChatListener(), this);
        pm.registerEvents(new InteractListener(), this);
        getCommand("hub").setExecutor(new HubCommands());
        getCommand("help").setExecutor(new HelpCommand());
        getCommand("broadcast").setExecutor(new BroadCastCommand());

        this.setupPermissions();

        // Both registrations are needed: the outgoing one lets checkAllCount send PlayerCount
        // requests, the incoming one routes the replies to onPluginMessageReceived.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
        // Every 2400 ticks (120 seconds at 20 ticks per second) each online player gets every line
        // of the "annoucement" list; the config is read on each run, so a reload takes effect
        // without restarting the task.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    for (String msg : getConfig().getStringList("annoucement")) {
                        all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                    }
                }
            }
        }, 2400, 2400);

        scoreboard();

        instance = this;
        config = getConfig();
        // Copies defaults from the config.yml bundled in the jar into the loaded config, and
        // saveConfig writes them out so missing keys appear in the data folder file.
        config.options().copyDefaults(true);
        saveConfig();
        hfile = new File(getDataFolder(), "config.yml");
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    p.setHealth(20);
                }
            }
        }, 1L, 1L);

        // Every 50 ticks one PlayerCount request goes out per online player, and each reply
        // overwrites ALL; with nobody online nothing is sent and ALL keeps its last value, since
        // plugin messages need a player connection to travel on.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    checkAllCount(all);
                }
            }
        }, 50L, 50L);

    }


    /**
     * Refreshes every online player's sidebar every 20 ticks on the main thread, starting 20
     * ticks after the call.
     */
    public void scoreboard(){
        new BukkitRunnable() {
            public void run() {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    sb.updateScoreboard(p);
                }
            }
        }.runTaskTimer(this, 20, 20);
    }


    public void getRank(Player p){

    }

    /**
     * Cancels every block break and tells the player the "break-block" text with & colour codes
     * translated.
     */
    @EventHandler
    public void onBreakBlock(BlockBreakEvent e){
        e.setCancelled(true);
        e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',getInstance().getConfig().getString("break-block")));
    }

    /**
     * Cancels every block placement and sends the "place-block" text with & colour codes.
     */
    @EventHandler
    public void onPlaceBlock(BlockPlaceEvent e){
        e.setCancelled(true);
        e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',getInstance().getConfig().getString("place-block")));

    }


    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){

    }





    /**
     * Shows a SimpleScoreboard titled from config and then, every 5 ticks, rewrites its lines with
     * scores 10 down to 1, skipping 2. The online line counts only this server's players, e.g. 30
     * local players gives onlinecolour followed by "30", and the rank line is always "Default".
     * Each call starts a further repeating task.
     */
    public void setupScoreboard(Player p){

        SimpleScoreboard scoreboard = new SimpleScoreboard(ChatColor.translateAlternateColorCodes('&',getConfig().getString("scoreboard.title")));
        scoreboard.send(p);


        Bukkit.getScheduler().scheduleSyncRepeatingTask(Hub.this, new Runnable() {
            @Override
            public void run() {
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',"&c" + getConfig().get("scoreboard.linecolour") + "&m----------------------"), 10);
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',getConfig().getString("scoreboard.online")), 9);
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',getConfig().getString("scoreboard.onlinecolour")) + Bukkit.getOnlinePlayers().size(), 8);
                scoreboard.add("   ",7);
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',getConfig().getString("scoreboard.rank")), 6);
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',getConfig().getString("scoreboard.rankcolour")) + "Default", 5);
                scoreboard.add(" ",4);
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',getConfig().getString("scoreboard.website")), 3);
                scoreboard.add(ChatColor.translateAlternateColorCodes('&',getConfig().get("scoreboard.linecolour") + "&m----------------------"), 1);
                scoreboard.update();
            }
        }, 5,5);
    }






    @EventHandler
    public void onPing(ServerListPingEvent e){
        // Each setMotd call replaces the previous one, so only the last entry of "motb" is shown;
        // an empty list leaves the server's own MOTD untouched.
        for(String motb : getConfig().getStringList("motb")){
            e.setMotd(ChatColor.translateAlternateColorCodes('&',motb));

        }



    }

    /**
     * Reads the proxy reply as a UTF subchannel, a UTF server name and an int count. Replies on
     * other channels or subchannels are ignored, and only a reply for server "ALL" updates the
     * field.
     */
    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] bytes) {
        if(!channel.equals("BungeeCord")) {
            return;
        }
        ByteArrayDataInput byteArrayDataInput = ByteStreams.newDataInput(bytes);
        String subchannel = byteArrayDataInput.readUTF();
        if (subchannel.equals("PlayerCount")){
            // Getting the server name
            String server = byteArrayDataInput.readUTF();
            // A payload too short for the int makes the read throw, and ALL becomes -1, which
            // %online% then shows.
            try {
                // Getting the player count for the requested server.
                if (server.equalsIgnoreCase("ALL")) {
                    ALL = byteArrayDataInput.readInt();
                }
            }catch (Exception x){
                ALL = -1;
            }
        }
    }
    /**
     * Sends the request over player p's connection, so it reaches the proxy only while p is online
     * and after onEnable has registered the outgoing channel.
     */
    public void checkAllCount(Player p) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF("PlayerCount"); // The subchannel name
        out.writeUTF("ALL"); // This is where we send the server we're asking for. ALL is a special name the proxy will understand.
        p.sendPluginMessage(this, "BungeeCord", out.toByteArray());
    }






    public static Hub getInstance(){
        return instance;
    }

    /**
     * Stores the provider in perms and reports whether one was found; it finds one only if a Vault
     * permission plugin has already registered its service.
     */
    private boolean setupPermissions(){
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        perms = rsp == null ? null : rsp.getProvider();
        return perms != null;
    }



}
