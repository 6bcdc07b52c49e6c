package me.melrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class WeaponMainTest extends ServerTest {

    @Test
    void enableWritesTheConfigAndReadsItChangedOnTheNextStart() throws Exception {
        // Server.start puts the plug-in's folder under root/plugins, named from plugin.yml.
        File config = new File(root, "plugins/WeaponMain/config.yml");
        try (InputStream written = new FileInputStream(config); InputStream own = getClass().getResourceAsStream("/config.yml")) {
            // Comparing parsed YAML rather than text ignores layout and key order but still
            // catches any value that differs from the bundled config.yml.
            assertEquals(new Yaml().<Object>load(own), new Yaml().load(written));
        }
        assertEquals(40, plugin.rpgRld);
        List<String> log = log();
        // Stopping disables the plug-in, which must log that it saves.
        server.stop();
        assertTrue(log.contains("Saving Config..."));

        // A file with only three settings: everything else has to come from the defaults, and
        // ignoreReload is on.
        Files.write(config.toPath(), "settings:\n  ignoreReload: true\nreload:\n  sniperReload: 7\ndamage:\n  sniperDmg: 2.5\n".getBytes());
        // A second server on the same root reads the file just written. The test expects the first
        // plug-in's log list to catch the second start's messages too.
        WeaponMain again = (WeaponMain) new Server(root).start();
        assertEquals(2.5, again.sniperDmg);
        // The file lacks hcDmg, so 4.0 comes from the defaults.
        assertEquals(4.0, again.hcDmg);
        assertTrue(log.contains("sniperReload: 7"));
        // With ignoreReload on, every reload time reads 0, even rpgRld, whose default was 40.
        assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(again.rpgRld, again.sniperRld, again.sgRld, again.lpRld));
    }

    @Test
    void testGivesAnAppleAndLaunchesAStoneAlongTheLook() {
        server.command(player, "/test");
        assertEquals(Arrays.asList("you sent a command", "Have a free apple!"), player.messages);
        assertEquals(Material.APPLE, player.getItemInHand().getType());
        FallingBlock stone = world.getEntitiesByClass(FallingBlock.class).get(0);
        assertEquals(Material.STONE, stone.getMaterial());
        assertEquals(10, stone.getVelocity().getZ(), 1e-9);
    }

    @Test
    void wpinvOpensTheWeaponWithAmmoOnlyWithItsPermission() {
        server.command(player, "/wpinv multishot");
        Inventory selected = player.getOpenInventory();
        assertEquals(9, selected.getSize());
        assertEquals("Your selected weapon", selected.getTitle());
        ItemStack[] items = selected.getContents();
        assertEquals("\u00a78Multishot Cannon - <0>", items[0].getItemMeta().getDisplayName());
        // The first lore line carries the reload count in aqua; the reload test reads it as it
        // counts down.
        assertEquals(Arrays.asList("\u00a7b0", "582737385"), items[0].getItemMeta().getLore());
        assertTrue(items[1].isSimilar(WeaponMain.multishotAmmo) && items[2].isSimilar(WeaponMain.multishotAmmo));
        // Two stacks of 64 make the 128 rounds that one shot brings down to 127 in the other
        // tests; slot 3 stays empty.
        assertEquals(Arrays.asList(64, 64), Arrays.asList(items[1].getAmount(), items[2].getAmount()));
        assertNull(items[3]);

        Player other = join(5, 64, 5);
        // Without a permission, the bare /wpinv and the weapon request give four messages
        // together, the last naming missing permissions, and no inventory opens.
        server.command(other, "/wpinv");
        server.command(other, "/wpinv multishot");
        assertNull(other.getOpenInventory());
        assertEquals(4, other.messages.size());
        assertEquals("\u00a7cOr insufficent permissions", other.messages.get(3));
        // mweapons.shotgun alone is enough for the multishot.
        other.permissions.add("mweapons.shotgun");
        server.command(other, "/wpinv multishot");
        assertEquals(9, other.getOpenInventory().getSize());
    }

    @Test
    void reloadCountsDownEachTickToZeroAndTheWeaponFiresAgain() {
        give("soniccannon");
        click(player, Action.RIGHT_CLICK_AIR);
        // Five ticks take the 40-tick reload to 35, shown both in the name and in the first lore
        // line.
        tick(5);
        assertEquals("\u00a77Sonic Cannon - <35>", heldName());
        assertEquals("\u00a7b35", player.getItemInHand().getItemMeta().getLore().get(0));
        // 36 more ticks, 41 in all, stop the count at 0 rather than below, and the cannon fires
        // again.
        tick(36);
        assertEquals("\u00a77Sonic Cannon - <0>", heldName());
        click(player, Action.RIGHT_CLICK_AIR);
        assertEquals(2, world.getEntitiesByClass(TNTPrimed.class).size());
    }

    @Test
    void aLandedShellExplodesOnceAndIsMovedBelowTheWorld() {
        give("soniccannon");
        click(player, Action.RIGHT_CLICK_AIR);
        TNTPrimed shell = world.getEntitiesByClass(TNTPrimed.class).get(0);
        // An unnamed primed TNT already on the ground checks that only the plug-in's shell is made
        // to explode.
        world.add(new TNTPrimed(), new Location(world, 9, 64, 9)).setOnGround(true);
        tick(1);
        // After one tick there is one flame effect and no explosion, since the shell is not yet on
        // the ground.
        assertEquals(Arrays.asList(Effect.MOBSPAWNER_FLAMES), world.effects);
        assertTrue(world.explosions.isEmpty());
        shell.setOnGround(true);
        // Two ticks on the ground still give a single explosion, at 0, 64, 0 where the no-physics
        // world left the shell: power 4, no fire, blocks broken. The shell is then renamed and
        // sent to y -10.
        tick(2);
        assertEquals(Arrays.asList(Arrays.asList(0.0, 64.0, 0.0, 4.0F, false, true)), world.explosions);
        assertEquals("zeroVelocity_rpgshell", shell.getCustomName());
        assertEquals(-10, shell.getLocation().getY());
    }
}
