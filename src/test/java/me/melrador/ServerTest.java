package me.melrador;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in in the stand-in server as plugin.yml names it, with one player holding mweapons.all. */
abstract class ServerTest {
    /**
     * JUnit makes a new empty folder for each test, so the config.yml one test writes never
     * reaches another.
     */
    @TempDir
    File root;
    Server server;
    WeaponMain plugin;
    World world;
    Player player;

    @BeforeEach
    void start() throws Exception {
        server = new Server(root);
        // Server.start reads plugin.yml, builds the main class it names and enables it, writing
        // the config under root.
        plugin = (WeaponMain) server.start();
        world = server.getWorlds().get(0);
        player = join(0, 64, 0);
        player.permissions.add("mweapons.all");
    }

    Player join(double x, double y, double z) {
        return server.join(new Location(world, x, y, z));
    }

    /** /wpinv and take, as a player does it. */
    void give(String weapon) {
        server.command(player, "/wpinv " + weapon);
        player.take();
    }

    void click(Player who, Action action) {
        server.getPluginManager().callEvent(new PlayerInteractEvent(who, action));
    }

    void tick(int ticks) {
        server.getScheduler().tick(ticks);
    }

    String heldName() {
        return player.getItemInHand().getItemMeta().getDisplayName();
    }

    /**
     * Sums the stacks similar to the given ammo over every slot, skipping empty ones, so two
     * stacks of 64 count 128.
     */
    int ammo(ItemStack ammo) {
        int count = 0;
        for (ItemStack stack : player.getInventory().getContents()) {
            count += stack != null && stack.isSimilar(ammo) ? stack.getAmount() : 0;
        }
        return count;
    }

    /**
     * The handler sees only records logged after it is added, so call this before the action to
     * check. The returned list fills as messages come in.
     */
    List<String> log() {
        List<String> messages = new ArrayList<>();
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return messages;
    }
}
