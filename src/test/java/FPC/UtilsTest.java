/*
 * Checks Utils.reset: with flags it does only the chosen steps, and without them it also heals to
 * the player's maximum and empties the inventory.
 */
package FPC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class UtilsTest
{
	@Test
	void resetDoesOnlyTheChosenStepsOrAllThree()
	{
		// Not added to the online players, so its changes touch no other test.
		Player player = new Player("Notch");
		player.setMaxHealth(40);
		player.setHealth(2);
		player.setFoodLevel(3);
		player.setSaturation(0);
		player.getInventory().addItem(new ItemStack());
		
		// Only the middle flag is set, and the test expects food and saturation raised to 20 while
		// health 2 and the item stay.
		Utils.reset(player, false, true, false);
		assertEquals(2, player.getHealth());
		assertEquals(20, player.getFoodLevel());
		assertEquals(20, player.getSaturation());
		assertFalse(player.getInventory().isEmpty());
		
		// Healing fills the player's own maximum, not the health display scale of 20.
		Utils.reset(player);
		assertEquals(40, player.getHealth());
		assertTrue(player.getInventory().isEmpty());
	}
}
