// Bukkit 1.8.8 stand-in: FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Holds no entity, unlike Bukkit's.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {
    private int level;

    public FoodLevelChangeEvent(int level) {
        this.level = level;
    }

    public int getFoodLevel() {
        return level;
    }

    public void setFoodLevel(int level) {
        this.level = level;
    }
}
