// Stand-in for the Bukkit API: an inventory as one player sees it.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
    private final Player player;

    public InventoryView(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
