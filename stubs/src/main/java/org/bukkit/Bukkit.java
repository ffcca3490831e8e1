// Stand-in for the Paper server and its API (see README): the server's players, commands and console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit
{
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final List<Player> players = new ArrayList<>();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	
	public static PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}
	
	/**
	 * A player added to this list is online.
	 */
	public static List<Player> getOnlinePlayers()
	{
		// Returns the mutable list itself, so adding to it puts a player online; Paper's list is
		// read-only.
		return players;
	}
	
	public static ConsoleCommandSender getConsoleSender()
	{
		return console;
	}
	
	public static void broadcast(Component message)
	{
		console.sendMessage(message);
		
		for (Player player : players)
			player.sendMessage(message);
	}
	
	/**
	 * Declares a command and its usage, as an entry under "commands" in a plugin.yml does.
	 */
	public static void register(String name, String usage)
	{
		commands.put(name, new PluginCommand(usage));
	}
	
	/**
	 * The first word is the label, and the others, split on single spaces, are the arguments.
	 */
	public static void dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		
		if (command == null || command.getExecutor() == null)
			sender.sendMessage(Component.text("Unknown command: " + words[0]));
		else
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	/**
	 * Keeps a trailing empty word, the one being typed. The command's executor completes it when
	 * it is a TabCompleter.
	 */
	public static List<String> tabComplete(CommandSender sender, String line)
	{
		String[] words = line.split(" ", -1);
		PluginCommand command = commands.get(words[0]);
		
		if (words.length > 1 && command != null && command.getExecutor() instanceof TabCompleter completer)
			return completer.onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		
		return List.of();
	}
	
	/**
	 * The console. Each argument is the name of an online player. Each input line is a command
	 * typed at the console, or by a player as "Name: command"; a line that ends in a TAB prints
	 * its completions instead.
	 */
	public static void main(String[] args) throws Exception
	{
		for (String name : args)
			players.add(new Player(name));
		
		JavaPlugin.loadPlugins();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		
		for (String line = input.readLine(); line != null; line = input.readLine())
		{
			CommandSender sender = console;
			
			for (Player player : players)
				if (line.startsWith(player.getName() + ": "))
				{
					sender = player;
					line = line.substring(player.getName().length() + 2);
				}
			
			if (line.endsWith("\t"))
				sender.sendMessage(Component.text("TAB " + tabComplete(sender, line.substring(0, line.length() - 1))));
			else
				dispatchCommand(sender, line);
		}
	}
}
