package me.melrador;

import extapis.particleeffect.com.darkblade12.particleeffect.ParticleEffect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.melrador.apis.EffectPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/*
 * This class deals with the weapons
 */
public class PlayerListener implements Listener {

    /**
     * Source of the damage and reload values and the config flags, and the plugin that owns the
     * scheduled tasks and effects.
     */
    private WeaponMain plugin;

    public PlayerListener(WeaponMain plugin) {
        // Constructing the listener is enough to register it, so the plugin only needs to create
        // one instance.
        plugin.getServer().getPluginManager().registerEvents(this, plugin); // Register listener
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onRC(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Exits before any item meta or lore is read.
        if (p.getItemInHand().getType() == Material.AIR) {
            return; // Do nothing
        }
        ItemStack i = e.getPlayer().getItemInHand();
        // This same list is edited with set(0, ...) and written back with setLore when a weapon
        // fires. If the item has no lore, the parse below throws and the handler returns.
        List<String> lore = e.getItem().getItemMeta().getLore(); // Get the ItemStack's lore
        Location l = p.getLocation(); // Get the location
        World w = p.getWorld(); // Get the world
        int reload;
        try {
            reload = Integer.parseInt(ChatColor.stripColor(i.getItemMeta().getLore().get(0)));
        } catch (Exception exception) {
            // If there is an exception
            if (plugin.showPIEExceptions) {
                // Logged only when showPIEExceptions is set; otherwise the failure is silent.
                plugin.getLogger().info("Caught Exception of type " + exception.getClass().getName() + " that would like to tell you \"" + exception.getMessage() + "\"");
            }
            return;
        }
        // Either right click air OR click a block
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (lore.get(1).equals(WeaponMain.RPG_SERIAL) && reload == 0) { // RPG
                // Check ammo
                if (!p.getInventory().containsAtLeast(WeaponMain.rpgAmmo, 1)) {
                    return; // Not enough ammo
                }
                // The shell spawns at the player's feet.
                TNTPrimed tnt = (TNTPrimed) p.getWorld().spawnEntity(e.getPlayer().getLocation(), EntityType.PRIMED_TNT);
                /* This part adds the velocity */
                Vector v = new Vector(WeaponMain.getVelocity(p).getX(), WeaponMain.getVelocity(p).getY() * 2, WeaponMain.getVelocity(p).getZ());
                // The Y component of WeaponMain.getVelocity is doubled before the whole vector is
                // scaled by 15. A result of (0.5, 0.2, 0) becomes (0.5, 0.4, 0) and then (7.5, 6,
                // 0).
                tnt.setVelocity(v.multiply(15));
                /* Velocity calculation stops here */
                tnt.setFuseTicks(80);
                // One stack matching the WeaponMain.rpgAmmo template is removed, after the
                // containsAtLeast check confirmed at least one exists.
                p.getInventory().removeItem(WeaponMain.rpgAmmo);
                reload = plugin.rpgRld;
                ItemMeta m = i.getItemMeta();
                m.setDisplayName(ChatColor.GRAY + "Sonic Cannon - <" + reload + ">");
                lore.set(0, ChatColor.AQUA + String.valueOf(reload));
                m.setLore(lore);
                i.setItemMeta(m);
                tnt.setCustomName("rpg_shell");
            }
            if (lore.get(1).equals(WeaponMain.SNIPER_SERIAL) && reload == 0) { // Sniper
                // Check ammo
                if (!p.getInventory().containsAtLeast(WeaponMain.sniperAmmo, 1)) {
                    return; // Not enough ammo
                }
                // A null transparent set means the first non-air block along the view, up to 250
                // blocks, is the target.
                Block b = p.getTargetBlock(null, 250); // Get the targeted block, up to 250 blocks away
                // A half-size of 2 gives a 4×4×4 box centred on the block's corner location.
                Collection<Entity> entities = w.getNearbyEntities(b.getLocation(), 2d, 2d, 2d); // Get the entities around the block
                Location bloc = b.getLocation(); // Get the targeted location
                for (Entity entity : entities) {
                    // Check if it's a living entity or not
                    if (entity instanceof LivingEntity) {
                        LivingEntity lent = (LivingEntity) entity; // Cast the entity to LivingEntity
                        float precent;
                        if (plugin.applyArmourForDamageCalculation) { // If armour should reduce the damage
                            // With armour enabled, the factor ranges from 1.0 with no armour down
                            // to 0.2 with full diamond.
                            precent = armourPointToFloat(getArmour(lent)); // Then calculate the percent
                        } else {
                            precent = 1F;
                        }
                        // The creative check comes after the factor is computed, so skipped
                        // players cost nothing beyond that calculation.
                        if (entity instanceof Player && ((Player) entity).getGameMode() == GameMode.CREATIVE && plugin.creativePlayersUnharmed) {
                            continue; // Skip the player in creative mode
                        }
                        // With sniperDmg 20 and 10 armour points, the factor is 0.6 and the hit
                        // does 12.
                        damage(lent, plugin.sniperDmg * precent); // And finally hurt them to death
                        /* This part spawns and detonates a firework */
                        final Firework fw = (Firework) w.spawnEntity(move(bloc, 0, 1, 0), EntityType.FIREWORK);
                        FireworkEffect fwe = FireworkEffect.builder().withColor(Color.RED).withFade(Color.ORANGE).flicker(true).build();
                        FireworkMeta fwm = fw.getFireworkMeta();
                        fwm.addEffect(fwe);
                        fw.setFireworkMeta(fwm);
                        new BukkitRunnable() { // A fancy way of "delaying" per tick
                            @Override
                            public void run() {
                                fw.detonate();
                            }
                        }.runTaskLater(plugin, 2L);
                        /* Firework calculation finished */
                    }
                }
                // Ammo is used and the reload set even when no entity was in range.
                p.getInventory().removeItem(WeaponMain.sniperAmmo);
                reload = plugin.sniperRld;
                /* This part obtains the ItemMeta and edit it */
                ItemMeta m = i.getItemMeta();
                m.setDisplayName(ChatColor.AQUA + "Diamond Stinger - <" + reload + ">");
                lore.set(0, ChatColor.AQUA + String.valueOf(reload));
                m.setLore(lore);
                i.setItemMeta(m);
            }
            // This branch has no reload check and does not touch the lore, so it fires on every
            // right click while ammo lasts.
            if (lore.get(1).equals(WeaponMain.HYPERCANNON_SERIAL)) { // Hyper-cannon
                if (!p.getInventory().containsAtLeast(WeaponMain.hypercannonAmmo, 1)) {
                    return; // Not enough ammo
                }
                // The shot spawns one block above the feet and uses the unmodified velocity scaled
                // by 15.
                Snowball s = (Snowball) w.spawnEntity(move(l, 0, 1, 0), EntityType.SNOWBALL);
                s.setVelocity(WeaponMain.getVelocity(p).multiply(15));
                // snowball() matches this name to apply hcDmg.
                s.setCustomName("napalm_shot");
                // The shooter is recorded so snowball() can ignore hits on the firing player.
                s.setShooter(p);
                // One ammo item is used per shot.
                p.getInventory().removeItem(WeaponMain.hypercannonAmmo);
            }
            if (lore.get(1).equals(WeaponMain.MULTI_SERIAL) && reload == 0) { // Multi-shot
                if (!p.getInventory().containsAtLeast(WeaponMain.multishotAmmo, 1)) {
                    return; // Not enough ammo
                }
                // Ten pellets per shot, all paid for by the single ammo removal below.
                for (int j = 0; j < 10; j++) {
                    /* This part calculates the velocity and spawn the shot */
                    Snowball s = (Snowball) w.spawnEntity(move(l, 0, 1, 0), EntityType.SNOWBALL);
                    Vector baseVector = WeaponMain.getVelocity(p).multiply(15);
                    // A uniform offset in [-0.25, 0.25) is added to each component after the ×15
                    // scaling. A base X of 15 ends between 14.75 and 15.25.
                    s.setVelocity(moveVelocity(baseVector, (Math.random() / 2) - 0.25, (Math.random() / 2) - 0.25,
                            (Math.random() / 2) - 0.25));
                    s.setCustomName("multi_shot");
                    s.setShooter(p);
                }
                /* This part will remove ammo, set the reload time and update the item's name and lore */
                p.getInventory().removeItem(WeaponMain.multishotAmmo);
                reload = plugin.sgRld;
                ItemMeta m = i.getItemMeta();
                m.setDisplayName(ChatColor.DARK_GRAY + "Multi-Shot - <" + reload + ">");
                lore.set(0, ChatColor.AQUA + String.valueOf(reload));
                m.setLore(lore);
                i.setItemMeta(m);
            }
            if (lore.get(1).equals(WeaponMain.LASER_SERIAL) && reload == 0) { // Laser rifle
                if (!p.getInventory().containsAtLeast(WeaponMain.laserpistolAmmo, 1)) {
                    return; // Not enough ammo
                }
                // The beam checks many blocks whose boxes overlap the same mob, so this list keeps
                // each entity from being damaged more than once per shot.
                List<Entity> hitEntities = new ArrayList<Entity>(); // To show if the laser rifle has hit the entity
                // Up to 25 blocks along the view; a null transparent set means only air is passed
                // through.
                List<Block> blocks = p.getLineOfSight(null, 25);
                for (Block b : blocks) {
                    ParticleEffect.ParticleData redstoneBlockParticle = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
                    Location loc = b.getLocation();
                    // Twenty block-crack particles at each block on the path, visible within 200
                    // blocks.
                    ParticleEffect.BLOCK_CRACK.display(redstoneBlockParticle, 0.1F, 0.1F, 0.1F, 1F, 20, loc, 200D);
                    // loc.add changes loc itself to the block centre one block up. The hit box
                    // (1×1×1) and the hit effect below both use that shifted point.
                    Collection<Entity> nearbyEntities = w.getNearbyEntities(loc.add(.5D, 1D, .5D), 0.5D, 0.5D, 0.5D);
                    for (Entity entity : nearbyEntities) {
                        // The shooter and already hit entities are excluded, so the beam cannot
                        // hurt its user.
                        if (entity instanceof LivingEntity && entity != p && !hitEntities.contains(entity)) {
                            LivingEntity lentity = (LivingEntity) entity;
                            // The entity is recorded before the creative check, so a skipped
                            // creative player is also ignored for the rest of the beam.
                            hitEntities.add(entity);
                            float precent;
                            if (plugin.applyArmourForDamageCalculation) {
                                precent = armourPointToFloat(getArmour(lentity));
                            } else {
                                precent = 1F;
                            }
                            if (entity instanceof Player && ((Player) entity).getGameMode() == GameMode.CREATIVE && plugin.creativePlayersUnharmed) {
                                continue; // Skip the player in creative mode
                            }
                            // lpDmg is scaled by the same armour factor as the sniper.
                            damage(lentity, plugin.lpDmg * precent); // And finally hurt them to death
                            FireworkEffect fwelp = FireworkEffect.builder().withColor(Color.RED, Color.ORANGE).withFade(Color.YELLOW, Color.WHITE).withFlicker().build();
                            new EffectPlayer(fwelp, loc).play(plugin);
                        }
                    }
                }
                // Ammo is used even if the beam hit nothing.
                p.getInventory().removeItem(WeaponMain.laserpistolAmmo);
                reload = plugin.lpRld;
                /* This part obtains the ItemMeta and edit it */
                ItemMeta m = i.getItemMeta();
                m.setDisplayName(ChatColor.BOLD + "" + ChatColor.YELLOW + "Laser Cannon - <" + reload + ">");
                lore.set(0, ChatColor.AQUA + String.valueOf(reload));
                m.setLore(lore);
                i.setItemMeta(m);
                hitEntities.clear();
            }
        }
        if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
            // The scope toggle ignores the reload counter.
            if (lore.get(1).equals(WeaponMain.SNIPER_SERIAL)) { // If holding arm specified by the sniper
                // The set is a static on WeaponMain, so the scope state is shared across the
                // plugin and keyed by Player object.
                if (WeaponMain.isScope.contains(p)) { // Is using the scope, toggle mode
                    WeaponMain.isScope.remove(p); // Toggle scope mode to OFF
                } else {
                    WeaponMain.isScope.add(p); // Toggle scope mode to ON
                }
            }
        }
    }

    /*
     * Moves the location to a new position
     */
    public Location move(Location l, double x, double y, double z) {
        // Returns a new Location and leaves the input unchanged, unlike Location.add. Yaw and
        // pitch are not copied, so they come out as 0.
        return new Location(l.getWorld(), l.getX() + x, l.getY() + y, l.getZ() + z);
    }

    /*
     * Moves the velocity to a new position
     */
    public Vector moveVelocity(Vector v, double x, double y, double z) {
        // Adds the offsets component-wise into a new Vector; the input vector is not modified.
        return new Vector(v.getX() + x, v.getY() + y, v.getZ() + z);
    }

    /*
     * Handles the snowball damaging entities
     */
    @EventHandler
    public void snowball(EntityDamageByEntityEvent evt) {
        // For projectile hits the damager is the snowball itself, so its custom name identifies
        // which weapon fired it.
        Entity e = evt.getDamager();
        // Captured before the hit so the effect plays where the snowball struck.
        Location l = e.getLocation();
        Entity target = evt.getEntity();
        // Snowballs without one of the two names fall through both branches and are left alone.
        if (e instanceof Snowball && "napalm_shot".equals(e.getCustomName())) { // Check the custom name
            if (target instanceof LivingEntity) {
                LivingEntity lent = (LivingEntity) target;
                // A shot that reaches its own shooter does nothing.
                if (lent.equals(((Snowball) e).getShooter())) {
                    return;
                }
                float precent;
                if (plugin.applyArmourForDamageCalculation) {
                    precent = armourPointToFloat(getArmour(lent));
                } else {
                    precent = 1F;
                }
                if (target instanceof Player && ((Player) target).getGameMode() == GameMode.CREATIVE && plugin.creativePlayersUnharmed) {
                    return; // The player is in creative mode
                }
                // Health is reduced directly on top of the event, which is left uncancelled.
                damage(lent, plugin.hcDmg * precent); // Hurt the entity
                FireworkEffect iceeffect = FireworkEffect.builder().withColor(Color.BLUE).withFade(Color.AQUA).withFlicker().build(); // Use the Firework API to create fancy effects
                new EffectPlayer(iceeffect, l).play(plugin); // Play the effect
            }
        } else if (e instanceof Snowball && "multi_shot".equals(e.getCustomName())) {
            if (target instanceof LivingEntity) {
                LivingEntity lent = (LivingEntity) target;
                if (lent.equals(((Snowball) e).getShooter())) {
                    return;
                }
                float precent;
                if (plugin.applyArmourForDamageCalculation) {
                    precent = armourPointToFloat(getArmour(lent));
                } else {
                    precent = 1F;
                }
                if (target instanceof Player && ((Player) target).getGameMode() == GameMode.CREATIVE && plugin.creativePlayersUnharmed) {
                    return; // The player is in creative mode
                }
                // Each of the ten multi-shot pellets that lands applies sgDmg separately, scaled
                // by armour.
                damage(lent, plugin.sgDmg * precent);
                // A hundred red dust particles are spawned in this same tick, each within ±0.1
                // blocks of the snowball.
                repeat(100, new Runnable() {
                    @Override
                    public void run() {
                        double xOffset = Math.random() / 5 - .1;
                        double yOffset = Math.random() / 5 - .1;
                        double zOffset = Math.random() / 5 - .1;
                        ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.RED), e.getLocation().add(xOffset, yOffset, zOffset), 200D);
                    }
                });
            }
        }
    }

    /*
     * Do the specified task a number of times
     */
    public void repeat(int times, Runnable whattoDo) {
        // Runs synchronously on the calling thread; a count of zero or less runs nothing.
        for (int i = 0; i < times; i++) {
            whattoDo.run();
        }
    }

    /*
     * Returns the living entity's armour points, as an integer
     */
    public int getArmour(LivingEntity e) {
        // Default for any mob not being a player or a horse
        int points = 0;
        // Horses are scored only on barding and return early, so their other equipment never
        // counts.
        if (e instanceof Horse) {
            Horse h = (Horse) e;
            HorseInventory hi = h.getInventory();
            ItemStack armr = hi.getArmor();
            if (armr.getType() == Material.GOLD_BARDING) {
                points += 5;
            } else if (armr.getType() == Material.IRON_BARDING) {
                points += 7;
            } else if (armr.getType() == Material.DIAMOND_BARDING) {
                points += 11;
            }
            return points;
        }
        // Players and other mobs sum the four armour slots. Full diamond gives 3+8+6+3 = 20, and
        // full iron gives 2+6+5+2 = 15.
        EntityEquipment armour = e.getEquipment();
        Material ht = armour.getHelmet().getType();
        Material cht = armour.getChestplate().getType();
        Material lgt = armour.getLeggings().getType();
        Material bt = armour.getBoots().getType();
        if (ht == Material.LEATHER_HELMET) {
            points += 1;
        } else if (ht == Material.GOLD_HELMET || ht == Material.CHAINMAIL_HELMET || ht == Material.IRON_HELMET) {
            points += 2;
        } else if (ht == Material.DIAMOND_HELMET) {
            points += 3;
        }
        if (cht == Material.LEATHER_CHESTPLATE) {
            points += 3;
        } else if (cht == Material.GOLD_CHESTPLATE || cht == Material.CHAINMAIL_CHESTPLATE) {
            points += 5;
        } else if (cht == Material.IRON_CHESTPLATE) {
            points += 6;
        } else if (cht == Material.DIAMOND_CHESTPLATE) {
            points += 8;
        }
        if (lgt == Material.LEATHER_LEGGINGS) {
            points += 2;
        } else if (lgt == Material.GOLD_LEGGINGS) {
            points += 3;
        } else if (lgt == Material.CHAINMAIL_LEGGINGS) {
            points += 4;
        } else if (lgt == Material.IRON_LEGGINGS) {
            points += 5;
        } else if (lgt == Material.DIAMOND_LEGGINGS) {
            points += 6;
        }
        if (bt == Material.LEATHER_BOOTS || bt == Material.GOLD_BOOTS || bt == Material.CHAINMAIL_BOOTS) {
            points += 1;
        } else if (bt == Material.IRON_BOOTS) {
            points += 2;
        } else if (bt == Material.DIAMOND_BOOTS) {
            points += 3;
        }
        return points;
    }

    /*
     * Calculates the percentage based on the armour point. 4% decrease in damage for every armour point.
     */
    public float armourPointToFloat(int points) {
        // Each point removes 4%. A score of 20 gives 0.2, 11 (diamond barding) gives 0.56, and 0
        // gives 1.0. getArmour never exceeds 20, so the factor stays positive.
        return 1F - (0.04F * points);
    }

    public double armourPointToDouble(int points) {
        // The same factor, widened to double.
        return armourPointToFloat(points);
    }

    /*
     * Hurts an entity with overkill prevention
     */
    public void damage(LivingEntity e, double damage) {
        // Damage above current health sets health to 0 instead of a negative value, which
        // setHealth rejects. At 5 health, a hit of 5 takes the else branch and also reaches 0.
        if (e.getHealth() < damage) {
            e.setHealth(0);
        } else {
            e.setHealth(e.getHealth() - damage);
        }
    }
}
