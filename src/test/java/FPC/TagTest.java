/*
 * Checks that Tag sets, finds and removes its mark on an ItemStack and on an ItemMeta, and that a
 * string under the same key is no mark.
 */
package FPC;

import static FPC.TestServer.fpc;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

class TagTest
{
	private final Tag tag = new Tag(fpc(), "marked");
	
	@Test
	void setsTestsAndRemovesTheMarkOnAnItemAndOnAMeta()
	{
		ItemStack item = new ItemStack();
		tag.set(item);
		assertTrue(tag.has(item));
		tag.remove(item);
		assertFalse(tag.has(item));
		
		// getItemMeta returns a copy, so marking this meta leaves the item unmarked.
		ItemMeta meta = item.getItemMeta();
		tag.set(meta);
		assertTrue(tag.has(meta));
		tag.remove(meta);
		assertFalse(tag.has(meta));
	}
	
	@Test
	void aValueOfAnotherTypeUnderTheKeyIsNoMark()
	{
		ItemMeta meta = new ItemStack().getItemMeta();
		// The key is built from the same plug-in and name as the tag's; the container's has
		// matches by value class, so this string is expected not to count.
		meta.getPersistentDataContainer().set(new NamespacedKey(fpc(), "marked"), PersistentDataType.STRING, "marked");
		
		assertFalse(tag.has(meta));
	}
}
