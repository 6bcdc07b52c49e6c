// Stand-in for the game server API's LivingEntity: an entity with health, armour and potion effects.
// A plain LivingEntity serves as a mob.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds health, equipment and potion effects; health is checked against a fixed maximum of 20
 * here, while the server API uses each entity's own maximum.
 */
public class LivingEntity extends Entity {
    private static final double MAX_HEALTH = 20;
    private double health = MAX_HEALTH;
    private final EntityEquipment equipment = new EntityEquipment();
    public final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<>();

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > MAX_HEALTH) {
            throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH + ", not " + health);
        }
        this.health = health;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public void addPotionEffect(PotionEffect effect, boolean force) {
        if (force || !potionEffects.containsKey(effect.type)) {
            potionEffects.put(effect.type, effect);
        }
    }
}
