// Stand-in for the Paper server API (see README).
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer
{
	private final Map<NamespacedKey, Object> values = new HashMap<>();
	
	public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value)
	{
		values.put(key, value);
	}
	
	/**
	 * Holds only for a value of that type under the key.
	 */
	public boolean has(NamespacedKey key, PersistentDataType<?> type)
	{
		return type.type.isInstance(values.get(key));
	}
	
	public void remove(NamespacedKey key)
	{
		values.remove(key);
	}
	
	public PersistentDataContainer copy()
	{
		PersistentDataContainer copy = new PersistentDataContainer();
		copy.values.putAll(values);
		return copy;
	}
}
