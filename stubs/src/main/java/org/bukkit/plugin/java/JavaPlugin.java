// Stand-in for the Paper server API (see README): a plug-in, and the server's loader of every plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
	private String name;
	private URL description;
	private List<String> depend;
	private boolean enabled;
	private YamlConfiguration config;
	
	public void onEnable()
	{
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	
	public File getDataFolder()
	{
		return new File("plugins", name);
	}
	
	/**
	 * Read from the data folder on first use.
	 */
	public YamlConfiguration getConfig()
	{
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		
		return config;
	}
	
	public void saveDefaultConfig()
	{
		saveResource("config.yml", false);
	}
	
	/**
	 * Copies a resource from beside this plug-in's plugin.yml into the data folder. An existing
	 * file is overwritten only when replace is true.
	 */
	public void saveResource(String path, boolean replace)
	{
		File file = new File(getDataFolder(), path);
		
		// Returns silently, where Bukkit logs a warning that the file already exists.
		if (file.exists() && !replace)
			return;
		
		file.getParentFile().mkdirs();
		
		try (InputStream resource = new URL(description, path).openStream())
		{
			Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Creates the main class of each plugin.yml on the classpath and registers its commands, then
	 * enables every plug-in after those it depends on.
	 */
	@SuppressWarnings("unchecked")
	public static void loadPlugins() throws Exception
	{
		Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
		
		for (URL url : Collections.list(JavaPlugin.class.getClassLoader().getResources("plugin.yml")))
		{
			Map<String, Object> yaml;
			
			try (InputStream input = url.openStream())
			{
				yaml = new Yaml().load(input);
			}
			
			JavaPlugin plugin = (JavaPlugin)Class.forName((String)yaml.get("main")).getDeclaredConstructor().newInstance();
			plugin.name = (String)yaml.get("name");
			plugin.description = url;
			plugin.depend = (List<String>)yaml.getOrDefault("depend", List.of());
			((Map<String, Map<String, String>>)yaml.getOrDefault("commands", Map.of())).forEach((command, entry) -> Bukkit.register(command, entry.get("usage")));
			plugins.put(plugin.name, plugin);
		}
		
		for (JavaPlugin plugin : plugins.values())
			plugin.enable(plugins);
	}
	
	private void enable(Map<String, JavaPlugin> plugins)
	{
		if (enabled)
			return;
		
		enabled = true;
		
		for (String name : depend)
			plugins.get(name).enable(plugins);
		
		onEnable();
	}
}
