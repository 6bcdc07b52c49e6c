// Stand-in for the game server API's Listener: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
