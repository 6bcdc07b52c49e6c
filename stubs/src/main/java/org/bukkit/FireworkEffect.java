// Stand-in for the game server API's FireworkEffect: the colours, fades and flicker of a burst.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FireworkEffect {
    private final List<Color> colors, fades;
    private final boolean flicker;

    private FireworkEffect(List<Color> colors, List<Color> fades, boolean flicker) {
        this.colors = colors;
        this.fades = fades;
        this.flicker = flicker;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Color> colors = new ArrayList<>(), fades = new ArrayList<>();
        private boolean flicker;

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder withFade(Color... colors) {
            fades.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder withFlicker() {
            return flicker(true);
        }

        /**
         * A builder with no colour still gives an effect here, unlike Bukkit, which throws
         * IllegalStateException when no colour is set.
         */
        public FireworkEffect build() {
            return new FireworkEffect(new ArrayList<>(colors), new ArrayList<>(fades), flicker);
        }
    }
}
