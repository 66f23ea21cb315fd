// Stand-in for Vault's Permission, with a permissions plugin's primary groups behind it: "default" until one is set.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {
    private final Map<String, String> groups = new HashMap<>();

    public void setGroup(String player, String group) {
        groups.put(player, group);
    }

    public String getPrimaryGroup(Player player) {
        String group = groups.get(player.getName());
        return group == null ? "default" : group;
    }
}
