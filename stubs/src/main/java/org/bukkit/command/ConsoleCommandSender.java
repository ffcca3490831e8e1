// Stand-in for the Paper server API (see README).
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender
{
	@Override
	public String getName()
	{
		return "CONSOLE";
	}
}
