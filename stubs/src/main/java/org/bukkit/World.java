// Bukkit 1.8.8 stand-in: World.
package org.bukkit;

public class World {
    private final String name;
    /**
     * Spawn fixed here, unlike Bukkit worlds.
     */
    private final Location spawn = new Location(this, 0, 64, 0);

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn;
    }
}
