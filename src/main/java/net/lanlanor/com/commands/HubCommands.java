/*
 * Handles /hub: with no arguments it prints a fixed help page, and with the single argument
 * "reload" it rereads config.yml and rebuilds every online player's sidebar title. Other inputs do
 * nothing, and it returns true every time, so Bukkit never adds the usage text.
 */
package net.lanlanor.com.commands;

import net.lanlanor.com.Hub;
import net.lanlanor.com.api.ScoreHelper;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HubCommands implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {


        if (args.length == 0){


            commandSender.sendMessage(ChatColor.GRAY + ChatColor.STRIKETHROUGH.toString() + "-------------------------------------------");
            commandSender.sendMessage(ChatColor.RED + ChatColor.BOLD.toString() + "Hub Help §7» pages(1/1)");
            commandSender.sendMessage(ChatColor.RED + "/hub reload " + ChatColor.GRAY + "» §fThis reloads the config for the hub");
            commandSender.sendMessage(ChatColor.GRAY + "» you are currently on pages(1/1)");
            commandSender.sendMessage(ChatColor.GRAY + ChatColor.STRIKETHROUGH.toString() + "-------------------------------------------");
        } else if (args.length == 1){
            if (args[0].equalsIgnoreCase("reload")){

                Hub.getInstance().reloadConfig();

                // The success message is sent only if at least one player is online, so a reload
                // on an empty server still rereads the config but replies nothing.
                boolean anyOnline = false;
                for (Player all : Bukkit.getOnlinePlayers()){
                    // Recreating the score here, as on join, applies the reloaded title; its lines
                    // are refilled by the next 20-tick sidebar update.
                    ScoreHelper s1 = ScoreHelper.createScore(all);
                    s1.setTitle(Hub.getInstance().getConfig().getString("scoreboard.title"));
                    anyOnline = true;
                }
                if (anyOnline) {
                    commandSender.sendMessage(ChatColor.GREEN + "You have successfully reloaded the hub config!");
                }
            }
        }




        return true;
    }



}
