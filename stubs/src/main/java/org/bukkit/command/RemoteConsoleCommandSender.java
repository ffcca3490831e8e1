// Stand-in for the Paper server API (see README).
package org.bukkit.command;

public interface RemoteConsoleCommandSender extends CommandSender
{
}
