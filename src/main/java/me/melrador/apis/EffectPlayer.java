/*
 * Spawns a firework at a fixed location carrying one stored effect, then schedules its detonation
 * shortly afterward on the Bukkit scheduler; the world is read once from the location at
 * construction.
 */
package me.melrador.apis;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class EffectPlayer {
    private Location location;
    private FireworkEffect effects;
    private World world;

    public EffectPlayer(FireworkEffect effects, Location location) {
        this.location = location;
        this.effects = effects;
        // The world is taken from the location here, so play spawns into this world even if the
        // location object changes later.
        this.world = location.getWorld();
    }

    /**
     * The plugin passed in owns the delayed detonation task.
     */
    public void play(Plugin p) {
        Firework fw = (Firework) this.world.spawnEntity(location, EntityType.FIREWORK);
        FireworkMeta meta = fw.getFireworkMeta();
        meta.addEffect(this.effects);
        // Writing the meta back is the step that applies the added effect to the spawned firework.
        fw.setFireworkMeta(meta);
        // Detonate two ticks after spawning so the effect bursts at the spawn location
        new BukkitRunnable() {
            @Override
            public void run() {
                fw.detonate();
            }
        }.runTaskLater(p, 2);
    }
}
