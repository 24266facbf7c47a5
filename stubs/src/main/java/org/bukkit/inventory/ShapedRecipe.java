// Stand-in for the Bukkit API: a recipe whose shape characters name its ingredients; a space is an empty slot.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] rows;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public void shape(String... rows) {
        this.rows = rows;
    }

    public void setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
    }

    public ItemStack getResult() {
        return result;
    }

    /** Whether each slot of the grid, row by row (null is empty), holds what the shape names there. */
    public boolean matches(Material[] grid) {
        String slots = String.join("", rows);
        for (int i = 0; i < grid.length; i++) {
            if (ingredients.get(slots.charAt(i)) != grid[i]) {
                return false;
            }
        }
        return true;
    }
}
