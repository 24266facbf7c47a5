// Stand-in for a Bukkit server: keeps recipes, crafts a grid as a player, and its main starts a plugin jar.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<ShapedRecipe> recipes = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
    }

    /** Crafts the nine slots, row by row (null is empty): the result left after the listeners, or null. */
    public ItemStack craft(Player player, Material... grid) {
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                CraftItemEvent event = new CraftItemEvent(new CraftingInventory(recipe.getResult()),
                        new InventoryView(player));
                pluginManager.callEvent(event);
                return event.getInventory().getResult();
            }
        }
        return null;
    }

    /** Arguments: plugin jar, the player's permissions separated by commas, nine materials ("-" is empty). */
    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        Map<String, Object> description;
        try (InputStream in = new URL("jar:" + jar + "!/plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        ClassLoader loader = new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        Server server = new Server();
        plugin.init(server, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
        Player player = new Player(args[1].split(","));
        Material[] grid = new Material[9];
        for (int i = 0; i < grid.length; i++) {
            grid[i] = args[2 + i].equals("-") ? null : Material.valueOf(args[2 + i]);
        }
        ItemStack result = server.craft(player, grid);
        for (String message : player.getMessages()) {
            System.out.println(message);
        }
        System.out.println(result == null ? "No result" : "Result: " + result.getType());
    }
}
