// Stand-in for the game server API's Effect: the world effects the plug-in plays.
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES
}
