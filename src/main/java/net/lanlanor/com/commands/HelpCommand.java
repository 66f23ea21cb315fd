/*
 * Sends each "help-message" line, with & colour codes translated, to the sender; returning false
 * makes Bukkit also print the command's usage text.
 */
package net.lanlanor.com.commands;

import net.lanlanor.com.Hub;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        for (String msg : Hub.getInstance().getConfig().getStringList("help-message")) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
        return false;
    }
}
