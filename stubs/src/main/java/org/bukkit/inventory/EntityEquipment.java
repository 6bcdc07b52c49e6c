// Stand-in for the game server API's EntityEquipment: the four armour slots; an empty one reads as air.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
    private final ItemStack[] armour = new ItemStack[4];

    private ItemStack get(int slot) {
        return armour[slot] == null ? new ItemStack(Material.AIR) : armour[slot];
    }

    public ItemStack getHelmet() {
        return get(0);
    }

    public ItemStack getChestplate() {
        return get(1);
    }

    public ItemStack getLeggings() {
        return get(2);
    }

    public ItemStack getBoots() {
        return get(3);
    }

    /** Host part: helmet, chestplate, leggings and boots, in that order. */
    public void setArmour(ItemStack... pieces) {
        for (int i = 0; i < pieces.length; i++) {
            armour[i] = pieces[i].clone();
        }
    }
}
