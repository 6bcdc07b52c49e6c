// Stand-in for the game server API's Player: a living entity with an inventory, permissions and a look.
// It keeps the messages it was told, the inventory it opened and the particles it was shown.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
    private static final double EYE_HEIGHT = 1.62;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public boolean hasPermission(Permission permission) {
        return permissions.contains(permission.getName());
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    /** Host part: moves the opened inventory's items into this player's, the first into the hand. */
    public void take() {
        if (openInventory == null) {
            return;
        }
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : openInventory.getContents()) {
            if (item != null) {
                items.add(item);
            }
        }
        openInventory = null;
        if (items.isEmpty()) {
            return;
        }
        if (getItemInHand().getType() != Material.AIR) {
            items.add(getItemInHand());
        }
        inventory.setItemInHand(items.remove(0));
        inventory.addItem(items.toArray(new ItemStack[0]));
    }

    /** Only fireballs are launched here: from the eyes, along the look. */
    public Fireball launchProjectile(Class<? extends Fireball> type) {
        return getWorld().add(new Fireball(look()), getLocation().add(0, EYE_HEIGHT, 0));
    }

    public Block getTargetBlock(Set<Material> transparent, int distance) {
        List<Block> sight = getLineOfSight(transparent, distance);
        return sight.get(sight.size() - 1);
    }

    /** The blocks from the eyes along the look, through air, up to the distance or the first other block. */
    public List<Block> getLineOfSight(Set<Material> transparent, int distance) {
        List<Block> blocks = new ArrayList<>();
        Location eye = getLocation().add(0, EYE_HEIGHT, 0);
        Vector look = look();
        String last = null;
        for (double step = 0; step <= distance; step += 0.05) {
            int x = (int) Math.floor(eye.getX() + look.getX() * step);
            int y = (int) Math.floor(eye.getY() + look.getY() * step);
            int z = (int) Math.floor(eye.getZ() + look.getZ() * step);
            if ((x + "," + y + "," + z).equals(last)) {
                continue;
            }
            last = x + "," + y + "," + z;
            blocks.add(new Block(getWorld(), x, y, z));
            if (getWorld().getType(x, y, z) != Material.AIR) {
                break;
            }
        }
        return blocks;
    }

    /** The unit vector of the look: yaw 0 faces +z, a positive pitch looks down. */
    private Vector look() {
        double yaw = Math.toRadians(getLocation().getYaw()), pitch = Math.toRadians(getLocation().getPitch());
        return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
