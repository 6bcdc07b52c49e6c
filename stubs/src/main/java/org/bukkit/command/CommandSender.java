// Stand-in for the game server API's CommandSender: whoever sends a command.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
