// Bukkit 1.8.8 stand-in: Event.
package org.bukkit.event;

/**
 * Unlike Bukkit, every event here holds a cancel flag.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
