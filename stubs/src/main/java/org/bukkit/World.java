// Stand-in for the game server API's World: plain lists of entities, set blocks, effects and explosions.
// No physics: an entity stays where it is put until it is teleported.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Effect> effects = new ArrayList<>();
    /** Each explosion as x, y, z, power, fire and block damage. */
    public final List<List<Object>> explosions = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The world is air except the blocks set. */
    public Material getType(int x, int y, int z) {
        Material type = blocks.get(x + "," + y + "," + z);
        return type == null ? Material.AIR : type;
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + "," + y + "," + z, type);
    }

    public <T extends Entity> T add(T entity, Location location) {
        entity.teleport(location);
        entities.add(entity);
        return entity;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.PRIMED_TNT ? new TNTPrimed() : type == EntityType.FIREWORK ? new Firework() : new Snowball();
        return add(entity, location);
    }

    public FallingBlock spawnFallingBlock(Location location, Material type, byte data) {
        return add(new FallingBlock(type), location);
    }

    /** The entities in the box that reaches x, y and z each way from the location. */
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                found.add(entity);
            }
        }
        return found;
    }

    public List<Player> getPlayers() {
        return getEntitiesByClass(Player.class);
    }

    public <T> List<T> getEntitiesByClass(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect);
    }

    public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        explosions.add(Arrays.<Object>asList(x, y, z, power, setFire, breakBlocks));
    }
}
