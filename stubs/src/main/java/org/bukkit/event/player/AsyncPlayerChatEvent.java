// Bukkit 1.8.8 stand-in: AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Holds no message, unlike Bukkit's.
 */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    public AsyncPlayerChatEvent(Player who) {
        super(who);
    }
}
