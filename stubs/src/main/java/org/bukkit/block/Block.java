// Stand-in for the game server API's Block: a block's place in a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
    private final Location location;

    public Block(World world, int x, int y, int z) {
        location = new Location(world, x, y, z);
    }

    public Location getLocation() {
        return location.clone();
    }
}
