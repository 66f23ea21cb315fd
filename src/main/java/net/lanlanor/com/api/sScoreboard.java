/*
 * Builds each player's sidebar from the "scoreboard.line" list: the join handler creates a
 * ScoreHelper with the configured title, and updateScoreboard, run every 20 ticks from Hub, fills
 * in placeholders and pushes the lines.
 */
package net.lanlanor.com.api;

import java.util.List;
import java.util.stream.Collectors;

import net.lanlanor.com.Hub;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class sScoreboard implements Listener {



    public void updateScoreboard(Player p) {
        // Expects a ScoreHelper already made for this player by onJoin or by /hub reload.
        ScoreHelper s = ScoreHelper.getByPlayer(p);
        // %online% becomes the proxy count in Hub.ALL, and %rank% becomes the player's primary
        // Vault group, or "Default" without a provider.
        List<String> lines = Hub.getInstance().getConfig().getStringList("scoreboard.line").stream().map(line -> line.replaceAll("%online%", "" + Hub.getInstance().ALL)).map(line -> {
            return line.replaceAll("%rank%", "" + (Hub.perms == null ? "Default" : Hub.perms.getPrimaryGroup(p)));
        }).collect(Collectors.toList());

        s.setSlotsFromList(lines);


    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        ScoreHelper s = ScoreHelper.createScore(p);
        s.setTitle(Hub.getInstance().getConfig().getString("scoreboard.title"));
    }

}
