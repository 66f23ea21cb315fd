package net.lanlanor.com.commands;

import net.lanlanor.com.Hub;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class BroadCastCommand implements CommandExecutor {
    int number = 3;
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        // Counts down every 20 ticks: 3, 2, 1, then GO. After that number stays at -1, the task
        // cancels itself, and later runs of the command broadcast nothing.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (number != -1){
                    if (number != 0){
                        Bukkit.broadcastMessage("Starting in " + number);
                        number--;
                    } else {
                        Bukkit.broadcastMessage("GO");
                        number--;
                    }
                } else {
                    cancel();
                }
            }
        }.runTaskTimerAsynchronously(Hub.getInstance(), 0, 20);

        return false;
    }
}
