/*
 * Healing Alex from 3 through /kit should restore 20 and tell only the console, and Steve is
 * refused say.
 */
package example;

import static FPC.TestServer.alex;
import static FPC.TestServer.console;
import static FPC.TestServer.steve;
import static FPC.TestServer.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExampleTest
{
	@Test
	void kitHealsThroughFPCAndSayIsForTheConsoleOnly()
	{
		alex.setHealth(3);
		
		assertEquals("[CONSOLE] Alex is healed.\n", type(console, "kit heal Alex"));
		assertEquals(20, alex.getHealth());
		assertEquals("[Steve] Only the console may use this command.\n", type(steve, "kit say hi"));
	}
}
