// Stand-in for the game server API's FallingBlock: a block of a material in flight.
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
    private final Material material;

    public FallingBlock(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
