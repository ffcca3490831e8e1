// Stand-in for the Paper server API (see README): an item of no particular material.
package org.bukkit.inventory;

import java.util.function.Consumer;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final ItemMeta meta = new ItemMeta();
	
	/**
	 * A copy: changing it leaves the item as it is.
	 */
	public ItemMeta getItemMeta()
	{
		return meta.clone();
	}
	
	public void editMeta(Consumer<? super ItemMeta> editor)
	{
		editor.accept(meta);
	}
}
