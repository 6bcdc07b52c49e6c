// Stand-in for the game server API's Plugin: what the server knows of a loaded plug-in.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();

    Logger getLogger();
}
