// Stand-in for the Paper server API (see README).
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;
	
	public PluginCommand(String usage)
	{
		super(usage);
	}
	
	public CommandExecutor getExecutor()
	{
		return executor;
	}
	
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
}
