package FPC;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server with every plug-in on the test classpath enabled, and Steve and Alex
 * online.
 */
public class TestServer
{
	public static final CommandSender console = Bukkit.getConsoleSender();
	public static final Player steve = new Player("Steve");
	public static final Player alex = new Player("Alex");
	
	/**
	 * Players go online before the plug-ins load, so every onEnable already sees Steve and Alex.
	 */
	static
	{
		Bukkit.getOnlinePlayers().add(steve);
		Bukkit.getOnlinePlayers().add(alex);
		
		try
		{
			JavaPlugin.loadPlugins();
		}
		catch (Exception e)
		{
			// A static initializer cannot throw checked exceptions; a failure here fails every
			// test that touches this class.
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Runs the line as typed by the sender and returns what every sender was sent.
	 */
	public static String type(CommandSender sender, String line)
	{
		return printed(() -> Bukkit.dispatchCommand(sender, line));
	}
	
	public static String printed(Runnable action)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Senders print to System.out, so capturing it collects every message sent.
		System.setOut(new PrintStream(printed, true));
		
		try
		{
			action.run();
		}
		finally
		{
			// Restored even when the action throws, so later output is not swallowed.
			System.setOut(out);
		}
		
		return printed.toString();
	}
	
	/**
	 * FPC as the server enabled it.
	 */
	static Plugin fpc()
	{
		return Plugin.plugin;
	}
	
	public static String plain(Component message)
	{
		return PlainTextComponentSerializer.plainText().serialize(message);
	}
}
