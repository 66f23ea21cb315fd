// Bukkit 1.8.8 stand-in: Scoreboard, holding one objective.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Scoreboard {
    private Objective objective;

    public Objective registerNewObjective(String name, String criteria) {
        // Replaces the sole objective; Bukkit keeps many, rejecting reused names.
        objective = new Objective();
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objective != null && objective.getDisplaySlot() == slot ? objective : null;
    }

    public Set<String> getEntries() {
        return objective == null ? new LinkedHashSet<>() : new LinkedHashSet<>(objective.scores.keySet());
    }

    public void resetScores(String entry) {
        objective.scores.remove(entry);
    }
}
