// Bukkit 1.8.8 stand-in: BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private int id;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        id = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        // Runs on the same sync timer, not a separate thread.
        runTaskTimer(plugin, delay, period);
    }

    public void cancel() {
        Bukkit.getScheduler().cancelTask(id);
    }
}
