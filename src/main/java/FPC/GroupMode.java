/*
 * Decides whether a group's players are offered or left out in tab completion.
 */
package FPC;

public enum GroupMode
{
	INCLUSIVE, EXCLUSIVE
}
