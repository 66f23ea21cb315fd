/*
 * Gives each player a new Bukkit scoreboard with one sidebar objective and shows it at once. Title
 * and lines are set later through the returned helper, and getByPlayer finds it again through the
 * static map.
 */
package net.lanlanor.com.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * One sidebar per player, filled line by line from a list.
 */
public class ScoreHelper {

    /**
     * Keyed by Player object. Nothing in this class removes an entry, so a second createScore for
     * the same player replaces the earlier helper.
     */
    private static final Map<Player, ScoreHelper> players = new HashMap<>();
    private final Scoreboard scoreboard;
    private final Objective sidebar;

    private ScoreHelper(Player p) {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        sidebar = scoreboard.registerNewObjective("sidebar", "dummy");
        sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
        p.setScoreboard(scoreboard);
    }

    public static ScoreHelper createScore(Player p) {
        ScoreHelper s = new ScoreHelper(p);
        players.put(p, s);
        return s;
    }

    public static ScoreHelper getByPlayer(Player p) {
        return players.get(p);
    }

    public void setTitle(String title) {
        sidebar.setDisplayName(ChatColor.translateAlternateColorCodes('&', title));
    }

    // The first line gets the highest score. A repeated line gets reset codes added until it differs.
    public void setSlotsFromList(List<String> list) {
        // Clearing first means a shorter list leaves no stale lines, and the duplicate check below
        // only sees lines added in this call.
        for (String entry : scoreboard.getEntries()) {
            scoreboard.resetScores(entry);
        }
        for (int i = 0; i < list.size(); i++) {
            String entry = ChatColor.translateAlternateColorCodes('&', list.get(i));
            while (scoreboard.getEntries().contains(entry)) {
                entry += ChatColor.RESET;
            }
            // Worked case: ["&aHi", "&aHi"] gives "§aHi" a score of 2 and "§aHi§r" a score of 1.
            sidebar.getScore(entry).setScore(list.size() - i);
        }
    }
}
