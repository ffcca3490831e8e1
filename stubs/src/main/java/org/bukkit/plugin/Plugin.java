// Stand-in for the Paper server API (see README).
package org.bukkit.plugin;

public interface Plugin
{
	String getName();
}
