// Bukkit 1.8.8 stand-in: Objective.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    final Map<String, Integer> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot slot;

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Unlike Bukkit 1.8.8, there is no null check and no 32-character limit.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }
}
