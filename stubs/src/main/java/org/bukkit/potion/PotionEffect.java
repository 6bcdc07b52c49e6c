// Stand-in for the game server API's PotionEffect: a type, how many ticks it lasts and its amplifier.
package org.bukkit.potion;

public class PotionEffect {
    public final PotionEffectType type;
    public final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
