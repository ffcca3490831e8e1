// Stand-in for the Paper server API (see README): a YAML file read with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private Object values;
	
	/**
	 * A file that cannot be read gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration configuration = new YamlConfiguration();
		
		try (Reader reader = Files.newBufferedReader(file.toPath()))
		{
			configuration.values = new Yaml().load(reader);
		}
		catch (IOException e)
		{
		}
		
		return configuration;
	}
	
	/**
	 * Each dot in the path steps into a nested section. A section is no string.
	 */
	public String getString(String path)
	{
		Object value = values;
		
		for (String key : path.split("\\."))
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		
		return value == null || value instanceof Map ? null : value.toString();
	}
}
