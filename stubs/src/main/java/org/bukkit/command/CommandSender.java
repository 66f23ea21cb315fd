// Bukkit 1.8.8 stand-in: CommandSender.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
