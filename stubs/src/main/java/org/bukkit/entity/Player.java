// Stand-in for the Paper server API (see README): a player, online once in Bukkit.getOnlinePlayers().
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity
{
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	
	public Player(String name)
	{
		this.name = name;
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	
	public Component displayName()
	{
		return Component.text(name);
	}
	
	public double getHealth()
	{
		return health;
	}
	
	/**
	 * Any value is kept in this stub, unlike Bukkit, which throws IllegalArgumentException for
	 * health below 0 or above the maximum.
	 */
	public void setHealth(double health)
	{
		this.health = health;
	}
	
	public double getMaxHealth()
	{
		return maxHealth;
	}
	
	public void setMaxHealth(double maxHealth)
	{
		this.maxHealth = maxHealth;
	}
	
	public int getFoodLevel()
	{
		return foodLevel;
	}
	
	public void setFoodLevel(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}
	
	public float getSaturation()
	{
		return saturation;
	}
	
	public void setSaturation(float saturation)
	{
		this.saturation = saturation;
	}
	
	public PlayerInventory getInventory()
	{
		return inventory;
	}
}
