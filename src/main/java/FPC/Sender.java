/*
 * Kind of sender a command entry requires; a null sender on the entry allows any.
 */
package FPC;

public enum Sender
{
	CONSOLE, BLOCK, ENTITY, PLAYER
}
