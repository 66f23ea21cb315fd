// Bukkit 1.8.8 stand-in: Material.
package org.bukkit;

public enum Material {
    /**
     * Bukkit defines hundreds more materials.
     */
    AIR, COMPASS, DIAMOND_SWORD, BOW, GRASS, IRON_PICKAXE, NETHER_STAR;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
