/*
 * Turns a plugin command's usage string into a tree of subcommands and sends typed arguments to
 * executors registered on them. The constructor parses the bracketed alternatives in the usage
 * into a flat list of entries, each knowing the words before it. setExecutor attaches an executor,
 * a value-count range and a sender kind to one entry. onCommand matches typed words against those
 * paths, and onTabComplete offers matching names, or player names from the Group tied to an entry.
 * Both methods put an empty first word in front when the typed first word names no root entry, so
 * an entry with an empty name acts as the default branch.
 */
package FPC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor, TabCompleter
{
	/**
	 * Every entry at every depth, in one list; addSubcommand appends children before their parent,
	 * and lookups return the first match in this order.
	 */
	private List<Subcommand> subcommands = new ArrayList<>();
	
	/**
	 * Optional callback run on each tab completion before any group is read, so the caller can
	 * refresh group members first.
	 */
	public PreTabCompleter preTabCompleter;
	
	/**
	 * Indexed by the number in an entry's <n> or <!n> tag.
	 */
	private Group[] groups;
	
	private CommandManager(Command command, Group[] groups)
	{
		this.groups = groups;
		
		// Alternatives of each bracket group, indexed by the number that replaces that group in
		// the usage; the outermost group is collected last.
		List<List<String>> items = new ArrayList<>();
		// Matches only innermost groups, whose text holds no bracket, so nested groups are peeled
		// from the inside out, one pass of the outer loop per nesting level.
		Pattern groupregex = Pattern.compile("\\[[^\\[\\]]++\\]");
		// An item is a run without brackets or bars, so an empty alternative yields no item.
		Pattern itemregex = Pattern.compile("[^\\[\\]\\|]++");
		
		String usage = command.getUsage();
		
		while (true)
		{
			Matcher gm = groupregex.matcher(usage);
			
			if (!gm.find())
				break;
		
			do
			{
				// Worked example with usage [a|b[c|d]]: the first pass turns [c|d] into 00 (items
				// 0 = c, d), leaving [a|b00]; the second pass turns that into 01 (items 1 = a,
				// b00).
				usage = usage.replace(gm.group(), "0"+items.size());
				
				Matcher im = itemregex.matcher(gm.group());
				List<String> item = new ArrayList<>();
				
				while (im.find())
					item.add(im.group());
				
				items.add(item);
			}
			while (gm.find());
		}
		
		// The usage must hold at least one bracket group; the last one collected is the outermost,
		// so in the example the root entries are a and b00, and addSubcommand expands b00 into b
		// with children c and d.
		List<String> root = items.get(items.size() - 1);
		
		for (int i = 0; i < root.size(); i++)
			addSubcommand(new Subcommand(new String[0], root.get(i)), items, groups);
	}
	
	public static CommandManager manage(String command, Group... groups)
	{
		// Looks up the command declared under this name; Bukkit's PluginCommand also uses an
		// executor that implements TabCompleter for completion when no completer is set, so this
		// one call wires both.
		PluginCommand pluginCommand = Bukkit.getPluginCommand(command);
		CommandManager manager = new CommandManager(pluginCommand, groups);
		pluginCommand.setExecutor(manager);
		
		return manager;
	}
	
	/**
	 * The dotted name gives the path: a.b finds entry b under a, and an empty name finds the empty
	 * root entry, since splitting an empty string yields one empty word. An unknown name is
	 * ignored without any message.
	 */
	public void setExecutor(SubcommandExecutor executor, String subcommand, Range valueCount, Sender sender)
	{
		String[] path = subcommand.split("\\.");
		Subcommand sub = getSubcommand(path, path.length);
		
		if (sub != null)
		{
			sub.executor = executor;
			// The range counts only the words after the entry, so it is shifted by the entry's own
			// words to compare with the full argument count; e.g. a.b with Range.one(1) becomes
			// 3..3, which a b x matches.
			sub.valueCount = valueCount.add(sub.path.length + 1);
			sub.sender = sender;
		}
	}
	
	/**
	 * The shorter overloads default to no values (Range.one(0)) and to any sender (null); those
	 * without a name target the empty root entry.
	 */
	public void setExecutor(SubcommandExecutor executor, String subcommand, Range valueCount)
	{
		setExecutor(executor, subcommand, valueCount, null);
	}
	
	public void setExecutor(SubcommandExecutor executor, String subcommand, Sender sender)
	{
		setExecutor(executor, subcommand, Range.one(0), sender);
	}
	
	public void setExecutor(SubcommandExecutor executor, String subcommand)
	{
		setExecutor(executor, subcommand, Range.one(0), null);
	}
	
	public void setExecutor(SubcommandExecutor executor, Range valueCount, Sender sender)
	{
		setExecutor(executor, "", valueCount, sender);
	}
	
	public void setExecutor(SubcommandExecutor executor, Range valueCount)
	{
		setExecutor(executor, "", valueCount, null);
	}
	
	public void setExecutor(SubcommandExecutor executor, Sender sender)
	{
		setExecutor(executor, "", Range.one(0), sender);
	}
	
	public void setExecutor(SubcommandExecutor executor)
	{
		setExecutor(executor, "", Range.one(0), null);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Stays true only if no entry with an executor matches the typed path.
		boolean error = true;
		
		// The server passes no empty word, so words that name no root entry follow the empty one.
		if (args.length == 0 || getSubcommand(args, 1) == null)
			args = rooted(args);
		
		for (int i = 0; i < subcommands.size(); i++)
		{
			Subcommand subcommand = subcommands.get(i);
			
			// An entry matches when its name is the word at its depth and the words before it
			// equal its path; every matching entry is handled, not only the first.
			if (subcommand.executor != null && args.length >= subcommand.path.length + 1 && subcommand.name.equals(args[subcommand.path.length]) && checkPath(subcommand, args, subcommand.path.length + 1))
			{
				// The command exists, so only its own message is sent.
				error = false;
				
				// Positive means too many words, negative too few; e.g. range 3..3 with four words
				// gives 1.
				int diff = subcommand.valueCount.compare(args.length);
				
				if (diff > 0)
					Plugin.plugin.translator.broadcast(sender, Messages.TOO_MANY_VALUES);
				else if (diff < 0)
					Plugin.plugin.translator.broadcast(sender, Messages.NOT_ENOUGH_VALUES);
				else
				{
					if (subcommand.sender != null)
					{
						// A failed sender check skips this entry's executor and reports the
						// required kind; error is already false, so no second message follows.
						if (subcommand.sender == Sender.CONSOLE && !(sender instanceof ConsoleCommandSender) && !(sender instanceof RemoteConsoleCommandSender))
						{
							Plugin.plugin.translator.broadcast(sender, Messages.ONLY_CONSOLE);
							continue;
						}
						else if (subcommand.sender == Sender.BLOCK && !(sender instanceof BlockCommandSender))
						{
							Plugin.plugin.translator.broadcast(sender, Messages.ONLY_BLOCK);
							continue;
						}
						else if (subcommand.sender == Sender.ENTITY && !(sender instanceof Entity))
						{
							Plugin.plugin.translator.broadcast(sender, Messages.ONLY_ENTITY);
							continue;
						}
						else if (subcommand.sender == Sender.PLAYER && !(sender instanceof Player))
						{
							Plugin.plugin.translator.broadcast(sender, Messages.ONLY_PLAYER);
							continue;
						}
					}
					
					// The executor gets only the words after the entry's name, e.g. x for a b x.
					subcommand.executor.execute(sender, Arrays.copyOfRange(args, subcommand.path.length + 1, args.length));
				}
			}
		}
		
		if (error)
			Plugin.plugin.translator.broadcast(sender, Messages.NO_SUCH_COMMAND);
		
		// Always true, so the server never prints the command's usage line; every error is
		// reported through the messages above.
		return true;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		List<String> completions = new ArrayList<>();
		
		// A first word that starts no root entry's name follows the empty one, whose name is never
		// typed.
		if (getSubcommands(args, 1).isEmpty())
			args = rooted(args);
		
		// Entries at the depth of the last word whose names start with it; after a trailing space
		// the last word is empty, which every name starts with.
		List<Subcommand> subcommands = getSubcommands(args, args.length);
		
		if (preTabCompleter != null)
			preTabCompleter.onPreTabComplete(groups);
		
		// With no name to offer, the entry named by the previous word may carry a group, whose
		// players become the completions instead.
		if (subcommands.size() == 0 && args.length > 1)
		{
			Subcommand subcommand = getSubcommand(args, args.length - 1);
			
			if (subcommand != null && subcommand.group != null)
			{
				// Group members are offered for an inclusive group without ! or an exclusive group
				// with !; in the other two cases, online players outside the group are offered.
				if (subcommand.group.mode == GroupMode.INCLUSIVE ^ subcommand.except)
					for (int j = 0; j < subcommand.group.players.size(); j++)
						addPlayer(completions, subcommand.group.players.get(j), args);
				else
					for (Player player : Bukkit.getOnlinePlayers())
						if (!subcommand.group.players.contains(player))
							addPlayer(completions, player, args);
			}
		}
		else
			for (int i = 0; i < subcommands.size(); i++)
				completions.add(subcommands.get(i).name);
		
		return completions;
	}
	
	private static String[] rooted(String[] args)
	{
		// Shifts the words one place right behind an empty word, e.g. x y becomes an empty word,
		// x, y.
		String[] rooted = new String[args.length + 1];
		rooted[0] = "";
		System.arraycopy(args, 0, rooted, 1, args.length);
		
		return rooted;
	}
	
	private void addPlayer(List<String> completions, Player player, String[] args)
	{
		// Filters on the plain text of the display name, keeping names that contain the typed part
		// anywhere, not only at the start.
		String name = PlainTextComponentSerializer.plainText().serialize(player.displayName());
		
		if (name.contains(args[args.length - 1]))
			completions.add(name);
	}
	
	/**
	 * Returns the first entry whose name is the word at position length-1 and whose path equals
	 * the words before it, or null when none does.
	 */
	private Subcommand getSubcommand(String[] path, int length)
	{
		for (int i = 0; i < subcommands.size(); i++)
		{
			Subcommand subcommand = subcommands.get(i);
			
			if (subcommand.name.equals(path[length - 1]) && checkPath(subcommand, path, length))
				return subcommand;
		}
		
		return null;
	}
	
	/**
	 * An empty name is never offered, since it cannot be typed.
	 */
	private List<Subcommand> getSubcommands(String[] args, int length)
	{
		List<Subcommand> subcommands = new ArrayList<>();
		
		for (int i = 0; i < this.subcommands.size(); i++)
		{
			Subcommand subcommand = this.subcommands.get(i);
			
			// Prefix match on the last word; empty names are left out.
			if (!subcommand.name.isEmpty() && subcommand.name.startsWith(args[length - 1]) && checkPath(subcommand, args, length))
				subcommands.add(subcommand);
		}
		
		return subcommands;
	}
	
	/**
	 * True only when the entry sits exactly at depth length-1 and each of its path words equals
	 * the typed word at that position.
	 */
	private boolean checkPath(Subcommand subcommand, String[] path, int length)
	{
		if (subcommand.path.length != length - 1)
			return false;
		
		for (int j = 0; j < length - 1; j++)
			if (!subcommand.path[j].equals(path[j]))
				return false;
		
		return true;
	}
	
	/**
	 * Recursively expands one alternative: strips an <n> or <!n> group tag, then a 0n group
	 * reference, whose alternatives become children with this entry's name appended to their path.
	 * E.g. b00 becomes b, and entries c and d get path b.
	 */
	private void addSubcommand(Subcommand subcommand, List<List<String>> items, Group[] groups)
	{
		Matcher matcher = Pattern.compile("<(!)?(\\d++)>").matcher(subcommand.name);
		
		if (matcher.find())
		{
			subcommand.name = subcommand.name.replace(matcher.group(), "");
			// The tag number indexes the groups passed to manage, so it must be below their count;
			// ! sets except, which flips the group's mode during completion.
			subcommand.group = groups[Integer.parseInt(matcher.group(2))];
			subcommand.except = matcher.group(1) != null;
		}
		
		matcher = Pattern.compile("0(\\d++)").matcher(subcommand.name);
		
		if (matcher.find())
		{
			subcommand.name = subcommand.name.replace(matcher.group(), "");
			String[] path = Arrays.copyOf(subcommand.path, subcommand.path.length + 1);
			path[subcommand.path.length] = subcommand.name;
			List<String> subs = items.get(Integer.parseInt(matcher.group(1)));
			
			for (int i = 0; i < subs.size(); i++)
				addSubcommand(new Subcommand(path, subs.get(i)), items, groups);
		}
		
		// Added after its children, so children come before their parent in the list.
		subcommands.add(subcommand);
	}
	
	/**
	 * Receives the sender and only the words after the entry's name.
	 */
	public interface SubcommandExecutor
	{
		public void execute(CommandSender sender, String[] args);
	}
	
	public interface PreTabCompleter
	{
		public void onPreTabComplete(Group[] groups);
	}
	
	/**
	 * One entry: path holds the words before name; valueCount stays null until setExecutor, and a
	 * null sender lets anyone run it.
	 */
	private class Subcommand
	{
		String[] path;
		String name;
		SubcommandExecutor executor;
		Range valueCount;
		Sender sender;
		Group group;
		boolean except;
		
		Subcommand(String[] path, String name)
		{
			this.path = path;
			this.name = name;
		}
	}
}
