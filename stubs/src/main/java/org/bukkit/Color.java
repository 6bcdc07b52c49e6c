// Stand-in for the game server API's Color: the firework and particle colours the plug-in names.
package org.bukkit;

public enum Color {
    RED, ORANGE, BLUE, AQUA, YELLOW, WHITE
}
