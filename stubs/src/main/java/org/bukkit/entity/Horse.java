// Stand-in for the game server API's Horse: a mob with a barding slot.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;

public class Horse extends LivingEntity {
    private final HorseInventory inventory = new HorseInventory();

    public HorseInventory getInventory() {
        return inventory;
    }
}
