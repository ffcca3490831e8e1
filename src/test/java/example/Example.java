/*
 * A sample plug-in that routes /kit through FPC: heal, feed and clear each take exactly one name
 * and act on the online player of that name, and say, for the console only, broadcasts one or more
 * words. Its own Translator sends both the kit texts and FPC's Messages.
 */
package example;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import FPC.CommandManager;
import FPC.Group;
import FPC.Messages;
import FPC.Range;
import FPC.Sender;
import FPC.Translator;
import FPC.Utils;

/**
 * The library's example: a plug-in whose command /kit is routed by FPC.
 */
public class Example extends JavaPlugin
{
	private Translator translator;
	
	@Override
	public void onEnable()
	{
		// Copies config.yml into the data folder only when it is absent, so an edited file is
		// kept.
		saveDefaultConfig();
		translator = new Translator(this);
		
		CommandManager kit = CommandManager.manage("kit", new Group());
		// Fills the first group with every online player before completing, so names complete.
		kit.preTabCompleter = groups -> groups[0].players = new ArrayList<>(Bukkit.getOnlinePlayers());
		kit.setExecutor((sender, args) -> care(sender, args[0], Utils::heal, "kit.healed"), "heal", Range.one(1));
		kit.setExecutor((sender, args) -> care(sender, args[0], Utils::feed, "kit.fed"), "feed", Range.one(1));
		kit.setExecutor((sender, args) -> care(sender, args[0], Utils::clear, "kit.cleared"), "clear", Range.one(1));
		// The joined words fill the value of kit.said, sent to everyone rather than to the sender.
		kit.setExecutor((sender, args) -> translator.broadcast(Component.text("kit.said"), String.join(" ", args)), "say", Range.min(1), Sender.CONSOLE);
	}
	
	/**
	 * Names match exactly, case included; the first match gets the care and the sender alone is
	 * told, with the name as the value. No match sends PLAYER_NOT_FOUND.
	 */
	private void care(CommandSender sender, String name, Consumer<Player> care, String done)
	{
		for (Player player : Bukkit.getOnlinePlayers())
			if (player.getName().equals(name))
			{
				care.accept(player);
				translator.broadcast(sender, Component.text(done), name);
				return;
			}
		
		translator.broadcast(sender, Messages.PLAYER_NOT_FOUND);
	}
}
