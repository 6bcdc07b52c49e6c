// Stand-in for the game server: one world named "world", a plug-in loaded through plugin.yml, players
// whose commands and clicks it routes, and a tick loop. No physics, networking or rendering.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File root;
    private final List<World> worlds = new ArrayList<>(Arrays.asList(new World("world")));
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;
    private Map<String, Map<String, Object>> commands;

    /** Plug-ins keep their data in root/plugins/NAME. */
    public Server(File root) {
        this.root = root;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public List<Player> getOnlinePlayers() {
        List<Player> players = new ArrayList<>();
        for (World world : worlds) {
            players.addAll(world.getPlayers());
        }
        return players;
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    /** Loads the plug-in that plugin.yml on the classpath names, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin start() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(root, "plugins/" + name));
        // An exception from onEnable reaches the caller here, unlike Bukkit, which catches and
        // logs it.
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        plugin.onDisable();
    }

    public Player join(Location location) {
        return location.getWorld().add(new Player(), location);
    }

    /** Routes a line such as "/wpinv soniccannon" through plugin.yml's commands; a failure is logged. */
    public void command(Player player, String line) {
        String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
        // Only names under commands are looked up, unlike Bukkit, which also takes the aliases
        // plugin.yml lists. The command's permission from plugin.yml is not checked before
        // onCommand either, unlike Bukkit.
        Map<String, Object> command = commands.get(words[0].toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command.");
            return;
        }
        try {
            if (!plugin.onCommand(player, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // The usage is sent as written, unlike Bukkit, which replaces <command> with the
                // label typed.
                player.sendMessage(String.valueOf(command.get("usage")));
            }
        } catch (RuntimeException e) {
            Logger.getLogger("Server").log(Level.SEVERE, "Command " + line + " failed", e);
        }
    }

    /** The start: one player with mweapons.all reads "/command args", "take", "right", "left" and "tick N" lines. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %3$s: %5$s%6$s%n");
        Server server = new Server(new File("."));
        server.start();
        Player player = server.join(new Location(server.getWorlds().get(0), 0, 64, 0));
        player.permissions.add("mweapons.all");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            System.out.println("> " + line);
            if (line.startsWith("/")) {
                server.command(player, line);
            } else if (line.equals("take")) {
                player.take();
            } else if (line.equals("right") || line.equals("left")) {
                Action click = line.equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, click));
            } else if (line.matches("tick \\d+")) {
                server.getScheduler().tick(Integer.parseInt(line.substring(5)));
            } else {
                System.out.println("Lines: /command args, take, right, left, tick N");
            }
            for (String message : player.messages) {
                System.out.println("told: " + ChatColor.stripColor(message));
            }
            player.messages.clear();
            ItemStack held = player.getItemInHand();
            ItemMeta meta = held.getItemMeta();
            System.out.println("held: " + (meta == null || meta.getDisplayName() == null ? held.getType() : ChatColor.stripColor(meta.getDisplayName())));
        }
        server.stop();
    }
}
