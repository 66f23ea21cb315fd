package net.lanlanor.com.api;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A sidebar whose lines are collected with add and then shown together by update.
 */
public class SimpleScoreboard {

    private final Scoreboard scoreboard;
    private final Objective objective;
    private final Map<String, Integer> lines = new LinkedHashMap<>();

    public SimpleScoreboard(String title) {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        objective = scoreboard.registerNewObjective("simple", "dummy");
        objective.setDisplayName(title);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    }

    public void send(Player p) {
        p.setScoreboard(scoreboard);
    }

    // Lines are told apart by their text: the same text again only moves to the new score.
    public void add(String text, int score) {
        lines.put(text, score);
    }

    public void update() {
        for (String entry : scoreboard.getEntries()) {
            if (!lines.containsKey(entry)) {
                scoreboard.resetScores(entry);
            }
        }
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            objective.getScore(line.getKey()).setScore(line.getValue());
        }
        lines.clear();
    }
}
