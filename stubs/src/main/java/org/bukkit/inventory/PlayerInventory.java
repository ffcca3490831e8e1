// Stand-in for the Paper server API (see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory
{
	private final List<ItemStack> items = new ArrayList<>();
	
	public void addItem(ItemStack item)
	{
		items.add(item);
	}
	
	public boolean isEmpty()
	{
		return items.isEmpty();
	}
	
	public void clear()
	{
		items.clear();
	}
}
