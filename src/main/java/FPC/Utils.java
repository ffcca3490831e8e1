/*
 * Restores a player's health, hunger and inventory, either one at a time or together.
 */
package FPC;

import org.bukkit.entity.Player;

public class Utils
{
	public static void heal(Player player)
	{
		player.setHealth(player.getMaxHealth());
	}
	
	public static void feed(Player player)
	{
		player.setFoodLevel(20);
		player.setSaturation(20);
	}
	
	public static void clear(Player player)
	{
		player.getInventory().clear();
	}
	
	public static void reset(Player player)
	{
		heal(player);
		feed(player);
		clear(player);
	}
	
	/**
	 * Applies only the selected steps, always in the order heal, feed, clear.
	 */
	public static void reset(Player player, boolean heal, boolean feed, boolean clear)
	{
		if (heal)
			heal(player);
		if (feed)
			feed(player);
		if (clear)
			clear(player);
	}
}
