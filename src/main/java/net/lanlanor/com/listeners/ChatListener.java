/*
 * Cancels every chat message so it is never broadcast, and replies privately to the sender in red.
 */
package net.lanlanor.com.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    //This is a simple class that disables chat
    @EventHandler
    public void onAsyncChat(AsyncPlayerChatEvent e) {
        e.setCancelled(true);
        e.getPlayer().sendMessage(ChatColor.RED + "Chat is currently Disabled");
    }
}
