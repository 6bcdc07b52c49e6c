// Stand-in for the game server API's Fireball: a projectile flying in a direction.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Fireball extends Entity {
    private final Vector direction;

    public Fireball(Vector direction) {
        this.direction = direction.clone();
    }

    public Vector getDirection() {
        return direction.clone();
    }
}
