// Stand-in for the game server API's GameMode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
