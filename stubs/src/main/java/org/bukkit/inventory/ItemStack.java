// Stand-in for the Bukkit API: an item of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(int id) {
        this(Material.getMaterial(id));
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }
}
