/*
 * Marks items with a byte stored under a key built from the plugin and the tag name, where the
 * presence of that byte alone is the mark.
 */
package FPC;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Tag
{
	private NamespacedKey key;
	
	public Tag(org.bukkit.plugin.Plugin plugin, String tag)
	{
		key = new NamespacedKey(plugin, tag);
	}
	
	public void set(ItemMeta meta)
	{
		// The stored value 0 is never read; has only checks that a byte is present under the key.
		meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte)0);
	}
	
	public void remove(ItemMeta meta)
	{
		meta.getPersistentDataContainer().remove(key);
	}
	
	public boolean has(ItemMeta meta)
	{
		return meta.getPersistentDataContainer().has(key, PersistentDataType.BYTE);
	}
	
	public void set(ItemStack item)
	{
		// editMeta writes the changed meta back to the item.
		item.editMeta(meta -> set(meta));
	}
	
	public void remove(ItemStack item)
	{
		item.editMeta(meta -> remove(meta));
	}
	
	public boolean has(ItemStack item)
	{
		return has(item.getItemMeta());
	}
}
