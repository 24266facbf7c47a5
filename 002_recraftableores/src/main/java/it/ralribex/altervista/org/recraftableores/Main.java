/*
 * Adds six stone-based shaped recipes at plugin start-up and gates crafting of their numeric
 * result ids behind per-item permission nodes. onEnable saves the default config, registers this
 * class as its own listener, and adds the recipes unless the config key "Disabilitare le ricette"
 * is true. onItemEvent then checks each craft against the same six ids, so the ids used in both
 * methods must stay in step. The check matches the result id whatever recipe produced it, and it
 * is skipped entirely when "Disabilitare i permessi" is true.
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

/**
 * Acts both as the plugin and as the listener that receives CraftItemEvent.
 */
public final class Main extends JavaPlugin implements Listener {
    
    @Override
    public void onEnable(){
        getLogger().info("Recraftable Ores di DevUser42 e' abilitato "
                + "grazie al tuo admin! Enjoy!");
        // Writes the bundled config to disk if none exists, so the getConfig reads below find the
        // shipped keys; a missing key reads as false, which would enable recipes and checks.
        saveDefaultConfig();
        Server server = getServer();
        // Without this registration onItemEvent is never called and the permission nodes have no
        // effect.
        this.getServer().getPluginManager().registerEvents(this, this);

                // FERRO

        if (getConfig().getBoolean("Disabilitare le ricette") == false)
        {
            // The result is built from a bare numeric type id, which is the same id onItemEvent
            // compares with getTypeId.
            ShapedRecipe ferro = new ShapedRecipe(new ItemStack(15));
            // The shape puts stone in the top middle slot with the ingredient directly beneath it,
            // and every recipe except the last uses the same shape.
            ferro.shape(new String[] { " I ", " B ", "   " });
            ferro.setIngredient('B', Material.IRON_INGOT);
            ferro.setIngredient('I', Material.STONE);
            server.addRecipe(ferro);
        }

                // REDSTONE

        if (getConfig().getBoolean("Disabilitare le ricette") == false)
        {
            ShapedRecipe rs = new ShapedRecipe(new ItemStack(73));
            rs.shape(new String[] { " I ", " B ", "   " });
            rs.setIngredient('I', Material.STONE);
            rs.setIngredient('B', Material.REDSTONE);
            server.addRecipe(rs);
        }

                // DIAMANTE

        if (getConfig().getBoolean("Disabilitare le ricette") == false)
        {
            ShapedRecipe dm = new ShapedRecipe(new ItemStack(56));
            dm.shape(new String[] { " I ", " B ", "   " });
            dm.setIngredient('I', Material.STONE);
            dm.setIngredient('B', Material.DIAMOND);
            server.addRecipe(dm);
        }

                // ORO

        if (getConfig().getBoolean("Disabilitare le ricette") == false)
        {
            ShapedRecipe gld = new ShapedRecipe(new ItemStack(14));
            gld.shape(new String[] { " I ", " B ", "   " });
            gld.setIngredient('I', Material.STONE);
            gld.setIngredient('B', Material.GOLD_INGOT);
            server.addRecipe(gld);
        }
        
                // SMERALDO

        if (getConfig().getBoolean("Disabilitare le ricette") == false)
        {
            ShapedRecipe emrld = new ShapedRecipe(new ItemStack(129));
            emrld.shape(new String[] { " I ", " B ", "   " });
            emrld.setIngredient('I', Material.STONE);
            emrld.setIngredient('B', Material.EMERALD);
            server.addRecipe(emrld);
        }

                // CARBONE

        if (getConfig().getBoolean("Disabilitare le ricette") == false)
        {
            ShapedRecipe col = new ShapedRecipe(new ItemStack(16));
            // This shape is a diagonal: stone top right, plus coal in the centre and bottom left,
            // so it needs two coal.
            col.shape(new String[] { "  I", " B ", "B  " });
            col.setIngredient('I', Material.STONE);
            col.setIngredient('B', Material.COAL);
            server.addRecipe(col);
        }
        
    }
    
    // CHECK PERMESSI
    
    @EventHandler (priority = EventPriority.HIGHEST)
    public void onItemEvent(CraftItemEvent e){
        
        // Runs at HIGHEST priority, after lower-priority listeners have had the event; returning
        // here leaves every craft unrestricted.
        if(getConfig().getBoolean("Disabilitare i permessi") == true) return;
        
        if(e == null) return;
                
        // A null result means the grid produced nothing, so there is nothing to block.
        if(e.getInventory().getResult() == null) return;
                
                    // The cast assumes the viewer is a Player.
                    Player p = (Player) e.getView().getPlayer();
                
                            // ORO
        
                if(!p.hasPermission("rco.gld") && e.getInventory().getResult().getTypeId() == 14)
                {
                    // Tells the player why the craft produced nothing.
                    p.sendMessage(ChatColor.RED + "Non hai i permessi necessari per craftarlo!");
                    // Clearing the result slot stops the item being produced, but the event itself
                    // is not cancelled.
                    e.getInventory().setResult(null);
                }
        
                            // FERRO
        
                else if(!p.hasPermission("rco.ferro") && e.getInventory().getResult().getTypeId() == 15)
                {
                    p.sendMessage(ChatColor.RED + "Non hai i permessi necessari per craftarlo!");
                    e.getInventory().setResult(null);
                }
        
                            // REDSTONE
        
                else if(!p.hasPermission("rco.rs") && e.getInventory().getResult().getTypeId() == 73)
                {
                    p.sendMessage(ChatColor.RED + "Non hai i permessi necessari per craftarlo!");
                    e.getInventory().setResult(null);
                }
        
                            // DIAMANTE
        
                else if(!p.hasPermission("rco.dm") && e.getInventory().getResult().getTypeId() == 56)
                {
                    p.sendMessage(ChatColor.RED + "Non hai i permessi necessari per craftarlo!");
                    e.getInventory().setResult(null);
                }
                
                            // SMERALDO
        
                else if(!p.hasPermission("rco.emrld") && e.getInventory().getResult().getTypeId() == 129)
                {
                    p.sendMessage(ChatColor.RED + "Non hai i permessi necessari per craftarlo!");
                    e.getInventory().setResult(null);
                }
        
                            // CARBONE
        
                else if(!p.hasPermission("rco.col") && e.getInventory().getResult().getTypeId() == 16)
                {
                    // The coal branch behaves the same way, keyed to node "rco.col" and result id
                    // 16.
                    p.sendMessage(ChatColor.RED + "Non hai i permessi necessari per craftarlo!");
                    e.getInventory().setResult(null);
                }
    }
    
}
