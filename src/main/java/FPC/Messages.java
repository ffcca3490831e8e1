/*
 * Red text components whose content is a dotted message key, not text; Translator matches such
 * keys and replaces them with the language file's text, so the colour stays and a key missing from
 * the file is shown as it is.
 */
package FPC;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class Messages
{
	/**
	 * The fields are not final, so other keys or styles can be assigned to them.
	 */
	public static Component NO_SUCH_COMMAND = Component.text("messages.no-such-command").color(NamedTextColor.RED);
	public static Component WRONG_VALUE = Component.text("messages.wrong-value").color(NamedTextColor.RED);
	public static Component TOO_MANY_VALUES = Component.text("messages.too-many-values").color(NamedTextColor.RED);
	public static Component NOT_ENOUGH_VALUES = Component.text("messages.not-enough-values").color(NamedTextColor.RED);
	public static Component PLAYER_NOT_FOUND = Component.text("messages.player-not-found").color(NamedTextColor.RED);
	public static Component ONLY_CONSOLE = Component.text("messages.only-console").color(NamedTextColor.RED);
	public static Component ONLY_BLOCK = Component.text("messages.only-block").color(NamedTextColor.RED);
	public static Component ONLY_ENTITY = Component.text("messages.only-entity").color(NamedTextColor.RED);
	public static Component ONLY_PLAYER = Component.text("messages.only-player").color(NamedTextColor.RED);
}
