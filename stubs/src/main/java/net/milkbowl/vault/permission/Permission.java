// Vault stand-in: Permission, holding each player's primary group.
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
        // Unset players get "default" here; Vault defers to the permissions plugin.
        return group == null ? "default" : group;
    }
}
