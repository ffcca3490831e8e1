// Stand-in for the Paper server API (see README).
package org.bukkit.persistence;

public final class PersistentDataType<T>
{
	public static final PersistentDataType<Byte> BYTE = new PersistentDataType<>(Byte.class);
	public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
	
	final Class<T> type;
	
	private PersistentDataType(Class<T> type)
	{
		this.type = type;
	}
}
