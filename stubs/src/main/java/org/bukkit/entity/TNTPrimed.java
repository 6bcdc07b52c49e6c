// Stand-in for the game server API's TNTPrimed: lit TNT with a fuse.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
    private int fuseTicks;

    public int getFuseTicks() {
        return fuseTicks;
    }

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }
}
