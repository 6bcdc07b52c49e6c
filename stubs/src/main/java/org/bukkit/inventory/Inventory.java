// Stand-in for the game server API's Inventory: slots that keep copies of the stacks they are given
// and hand back their own. Similar stacks (same type and meta) merge up to the material's stack size.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * Fills and empties a fixed array of slots; addItem and removeItem here return nothing, while the
 * server API returns in a map what could not be added or removed.
 */
public class Inventory {
    protected final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (ItemStack stack : slots) {
                if (stack != null && stack.isSimilar(item)) {
                    left -= fill(stack, left);
                }
            }
            // Any amount still left once no empty slot remains is dropped without notice.
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = item.clone();
                    slots[i].setAmount(0);
                    left -= fill(slots[i], left);
                }
            }
        }
    }

    private static int fill(ItemStack stack, int amount) {
        int moved = Math.min(amount, stack.getType().getMaxStackSize() - stack.getAmount());
        stack.setAmount(stack.getAmount() + moved);
        return moved;
    }

    public boolean contains(Material type) {
        return !all(type).isEmpty();
    }

    public HashMap<Integer, ItemStack> all(Material type) {
        HashMap<Integer, ItemStack> found = new HashMap<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getType() == type) {
                found.put(i, slots[i]);
            }
        }
        return found;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int count = 0;
        for (ItemStack stack : slots) {
            if (stack != null && stack.isSimilar(item)) {
                count += stack.getAmount();
            }
        }
        return count >= amount;
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] != null && slots[i].isSimilar(item)) {
                    int taken = Math.min(left, slots[i].getAmount());
                    left -= taken;
                    slots[i].setAmount(slots[i].getAmount() - taken);
                    if (slots[i].getAmount() == 0) {
                        slots[i] = null;
                    }
                }
            }
        }
    }
}
