// Stand-in for the Bukkit API: a craft by the player of a view, with the inventory holding its result.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;

public class CraftItemEvent {
    private final CraftingInventory inventory;
    private final InventoryView view;

    public CraftItemEvent(CraftingInventory inventory, InventoryView view) {
        this.inventory = inventory;
        this.view = view;
    }

    public CraftingInventory getInventory() {
        return inventory;
    }

    public InventoryView getView() {
        return view;
    }
}
