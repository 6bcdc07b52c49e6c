// Stand-in for the game server API's BukkitRunnable: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskLater(Plugin plugin, long delay) {
        plugin.getServer().getScheduler().schedule(this, delay, 0);
    }
}
