// Stand-in for the Paper server API (see README).
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta
{
	private PersistentDataContainer container = new PersistentDataContainer();
	
	public PersistentDataContainer getPersistentDataContainer()
	{
		return container;
	}
	
	@Override
	public ItemMeta clone()
	{
		ItemMeta copy = new ItemMeta();
		copy.container = container.copy();
		return copy;
	}
}
