// Bukkit 1.8.8 stand-in: Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Proxy;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
    private final String name;
    private final World world;
    private final List<String> messages = new ArrayList<>();
    private final Set<Player> hidden = new HashSet<>();
    private final Inventory inventory = new Inventory(36, "container.inventory");
    private Location location;
    private GameMode gameMode = GameMode.CREATIVE;
    private double health = 20;
    private int foodLevel = 20;
    private Inventory opened;
    private Scoreboard scoreboard;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
        location = new Location(world, 8, 70, -8);
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Only stored and printed, not sent to a client as in Bukkit.
        messages.add(message);
        System.out.println(name + " < " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void chat(String msg) {
        if (msg.startsWith("/")) {
            Bukkit.getServer().dispatch(this, msg.substring(1));
            return;
        }
        // The event gets no text, so listeners cannot change the message as they can in Bukkit.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            Bukkit.broadcastMessage("<" + name + "> " + msg);
        }
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            // Bukkit throws ChannelNotRegisteredException here, not IllegalArgumentException.
            throw new IllegalArgumentException("Plugin " + source.getName() + " has not registered outgoing channel " + channel);
        }
        Proxy.receive(this, channel, message);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check; Bukkit rejects health outside zero to the maximum.
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        opened = inventory;
    }

    public Inventory getOpened() {
        return opened;
    }

    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player);
        }
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public Scoreboard getScoreboard() {
        // Null until set; Bukkit returns the main scoreboard.
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
