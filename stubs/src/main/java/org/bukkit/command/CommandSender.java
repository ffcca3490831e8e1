// Stand-in for the Paper server API (see README).
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public interface CommandSender extends Audience
{
	String getName();
	
	/**
	 * Prints the message as plain text, marked with who got it.
	 */
	@Override
	default void sendMessage(Component message)
	{
		System.out.println("[" + getName() + "] " + PlainTextComponentSerializer.plainText().serialize(message));
	}
}
