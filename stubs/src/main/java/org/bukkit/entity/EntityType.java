// Stand-in for the game server API's EntityType: the kinds the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
    PRIMED_TNT, FIREWORK, SNOWBALL
}
