// Stand-in for the Bukkit API: the materials the plugins name, with their numeric ids.
package org.bukkit;

public enum Material {
    STONE(1), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), DIAMOND_ORE(56), REDSTONE_ORE(73),
    EMERALD_ORE(129), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), REDSTONE(331),
    EMERALD(388);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
