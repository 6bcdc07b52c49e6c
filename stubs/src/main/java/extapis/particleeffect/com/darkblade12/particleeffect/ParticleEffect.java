// Stand-in for the particle library that the plug-in imports. Nothing is rendered: each player of the
// centre's world within range keeps a line for each display, the effect and its data.
package extapis.particleeffect.com.darkblade12.particleeffect;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public enum ParticleEffect {
    BLOCK_CRACK, REDSTONE;

    public void display(ParticleData data, float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        for (Player player : center.getWorld().getPlayers()) {
            if (player.getLocation().distanceSquared(center) <= range * range) {
                player.particles.add(name() + " " + data);
            }
        }
    }

    public void display(OrdinaryColor color, Location center, double range) {
        display(color, 0, 0, 0, 1, 1, center, range);
    }

    public static class ParticleData {
        private final Object value;

        ParticleData(Object value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static class BlockData extends ParticleData {

        public BlockData(Material material, byte data) {
            super(material);
        }
    }

    public static class OrdinaryColor extends ParticleData {

        public OrdinaryColor(Color color) {
            super(color);
        }
    }
}
