// Stand-in for the game server API's Bukkit: the static entry the plug-in uses to make inventories.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

    /** The holder is not kept: nothing reads it back. */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
