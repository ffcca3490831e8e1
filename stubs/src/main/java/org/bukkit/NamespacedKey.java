// Stand-in for the Paper server API (see README).
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key)
{
	public NamespacedKey(Plugin plugin, String key)
	{
		this(plugin.getName().toLowerCase(Locale.ROOT), key);
	}
}
