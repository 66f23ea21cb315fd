// Bukkit 1.8.8 stand-in: BukkitScheduler; tasks run on one thread as ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<long[]> times = new ArrayList<>();
    private long tick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        times.add(new long[] {tick + delay, period});
        return tasks.size();
    }

    public void cancelTask(int taskId) {
        // An id never returned throws here; Bukkit ignores it.
        times.get(taskId - 1)[0] = Long.MAX_VALUE;
    }

    public void tick(int count) {
        for (int n = 0; n < count; n++) {
            tick++;
            for (int i = 0, size = tasks.size(); i < size; i++) {
                if (times.get(i)[0] <= tick) {
                    times.get(i)[0] += times.get(i)[1];
                    try {
                        tasks.get(i).run();
                    } catch (Throwable x) {
                        x.printStackTrace(System.out);
                    }
                }
            }
        }
    }
}
