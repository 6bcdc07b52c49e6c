// Stand-in for the game server API's HorseInventory: the saddle and barding slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class HorseInventory extends Inventory {

    public HorseInventory() {
        super(2, "Horse");
    }

    public ItemStack getArmor() {
        return slots[1] == null ? new ItemStack(Material.AIR) : slots[1];
    }

    public void setArmor(ItemStack armor) {
        slots[1] = armor.clone();
    }
}
