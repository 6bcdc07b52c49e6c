// Stand-in for the game server API's Entity: a thing in a world with a place, a velocity and a name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private String customName;
    private boolean onGround;

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isOnGround() {
        return onGround;
    }

    /** Host part: there is no physics, so the host says when an entity has landed. */
    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }
}
