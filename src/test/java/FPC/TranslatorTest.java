/*
 * Checks FPC's Translator: known keys in a component's text become their language text, unknown
 * ones stay, and each $ takes the next value, string or component. broadcast sends to everyone or
 * to one audience.
 */
package FPC;

import static FPC.TestServer.alex;
import static FPC.TestServer.console;
import static FPC.TestServer.fpc;
import static FPC.TestServer.plain;
import static FPC.TestServer.printed;
import static FPC.TestServer.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.kyori.adventure.text.Component;

import org.junit.jupiter.api.Test;

class TranslatorTest
{
	@Test
	void translatesKnownKeysKeepsUnknownOnesAndFillsValuesInOrder()
	{
		Component message = Component.text("messages.only-player no.such-key $ and $");
		
		assertEquals("Only a player may use this command. no.such-key Steve and Alex", plain(fpc().translator.translate(message, "Steve", Component.text("Alex"))));
	}
	
	@Test
	void broadcastsToEveryoneOrToOneAudience()
	{
		// Console first, then Steve and Alex in the order the test server put them online.
		assertEquals("[CONSOLE] Too many values.\n[Steve] Too many values.\n[Alex] Too many values.\n", printed(() -> fpc().translator.broadcast(Messages.TOO_MANY_VALUES)));
		assertEquals("[Alex] Too many values.\n", printed(() -> fpc().translator.broadcast(alex, Messages.TOO_MANY_VALUES)));
	}
	
	@Test
	void aPluginsOwnTranslatorAlsoAppliesFPCsTexts()
	{
		// The example's translator sends FPC's text.
		assertEquals("[CONSOLE] No such player is online.\n", type(console, "kit heal Herobrine"));
	}
}
