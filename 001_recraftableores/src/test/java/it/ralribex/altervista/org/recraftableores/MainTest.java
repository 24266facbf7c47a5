/*
 * Tests the plugin's Main against the Bukkit stubs: each test builds its own temporary data folder
 * and Server, enables Main there, then crafts every ore's shape through Server.craft. enable loads
 * expected.properties, whose key names and message text differ by module, and may first write
 * config.yml with one key set to true. The tests check the material each craft yields and the
 * messages the crafting player got, covering the default config, a missing permission, each config
 * key set to true and a craft event with no result.
 */
package it.ralribex.altervista.org.recraftableores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs in both modules: each one's expected.properties holds its config keys and message. */
public class MainTest {
    /** Each ore, the permission to craft it and the ingredient below the stone. */
    private static final Object[][] ORES = {
        {Material.IRON_ORE, "rco.ferro", Material.IRON_INGOT},
        {Material.REDSTONE_ORE, "rco.rs", Material.REDSTONE},
        {Material.DIAMOND_ORE, "rco.dm", Material.DIAMOND},
        {Material.GOLD_ORE, "rco.gld", Material.GOLD_INGOT},
        {Material.EMERALD_ORE, "rco.emrld", Material.EMERALD},
        {Material.COAL_ORE, "rco.col", Material.COAL},
    };

    /**
     * JUnit gives each test a new empty folder, so a config.yml written or copied in one test is
     * never seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Properties expected = new Properties();
    /**
     * Main's recipes and listeners end up registered on this Server, and craft uses them; each
     * test gets its own instance.
     */
    private final Server server = new Server();

    /** Enables Main, with config.yml holding only the named key, true, where one is named. */
    private File enable(String trueKey) throws IOException {
        // expected is filled here, so getProperty returns null in any test until enable has run.
        expected.load(getClass().getResourceAsStream("/expected.properties"));
        File config = new File(folder.getRoot(), "config.yml");
        if (trueKey != null) {
            // Writing before onEnable means the file is already there when Main runs; for
            // "recipes" the file is the single line "<recipes key>: true".
            Files.write(config.toPath(), (expected.getProperty(trueKey) + ": true").getBytes("UTF-8"));
        }
        Main main = new Main();
        // init has to come before onEnable, because it supplies the server and data folder the
        // plugin works from.
        main.init(server, folder.getRoot());
        main.onEnable();
        return config;
    }

    /** Stone above the ingredient in the middle column; coal on the diagonal below stone at top right. */
    private Material craft(Player player, Object ingredient) {
        Material i = (Material) ingredient;
        Material s = Material.STONE;
        // Slots go row by row, so stone is at index 1 (top middle) with the ingredient at 4 below
        // it; for coal, the stone at 2 and coal at 4 and 6 run diagonally from the top right.
        ItemStack result = server.craft(player, i == Material.COAL
                ? new Material[] {null, null, s, null, i, null, i, null, null}
                : new Material[] {null, s, null, null, i, null, null, null, null});
        // Null means no recipe matched, or a listener cleared the result.
        return result == null ? null : result.getType();
    }

    private static Player playerWithout(Object permission) {
        List<String> others = new ArrayList<>();
        for (Object[] ore : ORES) {
            // With a null permission no entry equals it, so the player gets all six permissions.
            if (!ore[1].equals(permission)) {
                others.add((String) ore[1]);
            }
        }
        return new Player(others.toArray(new String[0]));
    }

    @Test
    public void enableWritesConfigAndEachRecipeCraftsItsOreWithItsPermission() throws IOException {
        File config = enable(null);
        // Lines are compared in order, so the recipes key has to come before the permissions key.
        assertEquals(Arrays.asList(expected.getProperty("recipes") + ": false",
                expected.getProperty("permissions") + ": false"), Files.readAllLines(config.toPath()));
        for (Object[] ore : ORES) {
            Player player = new Player((String) ore[1]);
            assertEquals(ore[0], craft(player, ore[2]));
            assertEquals(Collections.emptyList(), player.getMessages());
        }
    }

    @Test
    public void craftingWithoutTheOresPermissionClearsResultAndSendsRedMessage() throws IOException {
        enable(null);
        for (Object[] ore : ORES) {
            Player player = playerWithout(ore[1]);
            assertNull(craft(player, ore[2]));
            assertEquals(Collections.singletonList(ChatColor.RED + expected.getProperty("message")),
                    player.getMessages());
        }
    }

    @Test
    public void recipesKeyTrueAddsNoRecipe() throws IOException {
        enable("recipes");
        for (Object[] ore : ORES) {
            // Even with every permission the result is null, because no recipe matches.
            assertNull(craft(playerWithout(null), ore[2]));
        }
    }

    @Test
    public void permissionsKeyTrueLetsAPlayerWithNoPermissionCraft() throws IOException {
        enable("permissions");
        for (Object[] ore : ORES) {
            Player player = new Player();
            assertEquals(ore[0], craft(player, ore[2]));
            assertEquals(Collections.emptyList(), player.getMessages());
        }
    }

    @Test
    public void craftWithNoResultSendsNoMessage() throws IOException {
        enable(null);
        Player player = new Player();
        // The event is fired directly with a null result, with no recipe involved.
        server.getPluginManager().callEvent(new CraftItemEvent(new CraftingInventory(null), new InventoryView(player)));
        assertEquals(Collections.emptyList(), player.getMessages());
    }
}
