/*
 * Shifts ranges with add or subtract and checks enters and compare, where compare gives -1 below,
 * 0 inside and 1 above.
 */
package FPC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RangeTest
{
	@Test
	void comparesAndEntersAtAndPastEachBoundOfAShiftedRange()
	{
		// Exactly 2 shifted by 1 is exactly 3, so 2 is below, 3 inside and 4 above.
		Range exact = Range.one(2).add(1);
		assertEquals(-1, exact.compare(2));
		assertEquals(0, exact.compare(3));
		assertEquals(1, exact.compare(4));
		
		Range least = Range.min(1).add(2);
		assertEquals(-1, least.compare(2));
		assertTrue(least.enters(3));
		assertTrue(least.enters(Integer.MAX_VALUE));
		
		Range most = Range.max(2).subtract(1);
		assertTrue(most.enters(-1));
		assertEquals(0, most.compare(1));
		assertEquals(1, most.compare(2));
		
		// Shifting an unbounded range still raises its lower bound to 3, so 2 does not enter,
		// while no upper bound appears.
		Range open = new Range().add(3);
		assertFalse(open.enters(2));
		assertEquals(0, open.compare(1000));
	}
}
