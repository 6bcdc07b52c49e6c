// Stand-in for the game server API's Snowball: a projectile with a shooter.
package org.bukkit.entity;

public class Snowball extends Entity {
    private LivingEntity shooter;

    public LivingEntity getShooter() {
        return shooter;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }
}
