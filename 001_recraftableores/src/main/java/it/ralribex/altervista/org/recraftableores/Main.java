/*
 * Adds six shaped crafting recipes that each turn stone plus one material into an ore block,
 * unless the config flag "Disable Recipes" is true. It also listens for craft events and empties
 * the result for players who lack the permission paired with that result's numeric type id.
 * onEnable saves the default config before reading either flag, and registers this class as the
 * listener.
 */
package it.ralribex.altervista.org.recraftableores;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {
@Override
public void onEnable() {
this.getLogger().info("Recraftable Ores by ExampleAuthor is enabled by yuor admin! Enjoy!");
// A config.yml is written only if none exists yet. A missing key reads as false, which leaves the
// recipes enabled.
this.saveDefaultConfig();
Server server = getServer();
// The craft listener is registered whatever the recipe flag says, so the permission checks also
// apply to other sources of these results.
this.getServer().getPluginManager().registerEvents(this, this);
// All six blocks read this same flag, so it switches every recipe on or off together.
if (!getConfig().getBoolean("Disable Recipes")){
    ShapedRecipe ferro = new ShapedRecipe(new ItemStack(Material.IRON_ORE));
// 'I' maps to stone and 'B' to the ingot, so stone sits directly above one iron ingot.
ferro.shape(new String[]{" I ", " B ", "   "});
    ferro.setIngredient('B', Material.IRON_INGOT);
    ferro.setIngredient('I', Material.STONE);
server.addRecipe(ferro); //Aggiunge
}
    
if (!getConfig().getBoolean("Disable Recipes")){ //Ora mettemo le ricavidive
    ShapedRecipe rs = new ShapedRecipe(new ItemStack(Material.REDSTONE_ORE));
rs.shape(new String[]{" I ", " B ", "   "});
    rs.setIngredient('I', Material.STONE);
    rs.setIngredient('B', Material.REDSTONE);
server.addRecipe(rs);
}
    
if (!getConfig().getBoolean("Disable Recipes")){
    ShapedRecipe dm = new ShapedRecipe(new ItemStack(Material.DIAMOND_ORE));
dm.shape(new String[]{" I ", " B ", "   "});
    dm.setIngredient('I', Material.STONE);
    dm.setIngredient('B', Material.DIAMOND);
server.addRecipe(dm);
}
    
if (!getConfig().getBoolean("Disable Recipes")){
    ShapedRecipe gld = new ShapedRecipe(new ItemStack(Material.GOLD_ORE));
gld.shape(new String[]{" I ", " B ", "   "});
    gld.setIngredient('I', Material.STONE);
    gld.setIngredient('B', Material.GOLD_INGOT);
server.addRecipe(gld);
}
    
if (!getConfig().getBoolean("Disable Recipes")){
    ShapedRecipe emrld = new ShapedRecipe(new ItemStack(Material.EMERALD_ORE));
emrld.shape(new String[]{" I ", " B ", "   "});
    emrld.setIngredient('I', Material.STONE);
    emrld.setIngredient('B', Material.EMERALD);
server.addRecipe(emrld);
}
    
if (!getConfig().getBoolean("Disable Recipes")){
    ShapedRecipe col = new ShapedRecipe(new ItemStack(Material.COAL_ORE));
// This is the only diagonal pattern: stone at top right, coal in the centre and at bottom left, so
// it uses two coal.
col.shape(new String[]{"  I", " B ", "B  "});
    col.setIngredient('I', Material.STONE);
    col.setIngredient('B', Material.COAL);
server.addRecipe(col);
}
}
    
    /**
     * HIGHEST runs after handlers of lower priority, so this sees the result those handlers left.
     */
    @EventHandler(priority = EventPriority.HIGHEST) //quando un item me crafto
    public void onItemEvent(CraftItemEvent e) { //Ora controlla se l'utende ha il permesso
        // When true, every player can craft any of these results.
        if (getConfig().getBoolean("Disable Permissions")){
            return;
        }
        if (e==null){
            return;
        }
        // An empty result would make getTypeId below fail.
        if (e.getInventory().getResult()==null){
            return;
        }
        Player p = (Player) e.getView().getPlayer();
        // Only the first branch whose permission is missing and whose id matches runs. Example: id
        // 15 without rco.ferro sends the message and empties the slot. With rco.ferro, no later id
        // equals 15, so nothing changes.
        if (!p.hasPermission("rco.gld") && e.getInventory().getResult().getTypeId() == 14) {
p.sendMessage(ChatColor.RED + "You don't have permission to craft it!");
e.getInventory().setResult(null);
} else if (!p.hasPermission("rco.ferro") && e.getInventory().getResult().getTypeId() == 15) {
p.sendMessage(ChatColor.RED + "You don't have permission to craft it!");
e.getInventory().setResult(null);
} else if (!p.hasPermission("rco.rs") && e.getInventory().getResult().getTypeId() == 73) {
p.sendMessage(ChatColor.RED + "You don't have permission to craft it!");
e.getInventory().setResult(null);
} else if (!p.hasPermission("rco.dm") && e.getInventory().getResult().getTypeId() == 56) {
p.sendMessage(ChatColor.RED + "You don't have permission to craft it!");
e.getInventory().setResult(null);
} else if (!p.hasPermission("rco.emrld") && e.getInventory().getResult().getTypeId() == 129) {
p.sendMessage(ChatColor.RED + "You don't have permission to craft it!");
e.getInventory().setResult(null);
} else if (!p.hasPermission("rco.col") && e.getInventory().getResult().getTypeId() == 16) {
p.sendMessage(ChatColor.RED + "You don't have permission to craft it!");
e.getInventory().setResult(null);
}
        
}
}
