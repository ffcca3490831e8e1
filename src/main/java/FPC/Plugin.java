package FPC;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin
{
	/**
	 * Resolved by name when the class loads. translator exists only after onEnable.
	 */
	static Plugin plugin = (Plugin)Bukkit.getPluginManager().getPlugin("FPC");
	
	Translator translator;
	
	@Override
	public void onEnable()
	{
		// Must run before Translator reads the "language" setting.
		saveDefaultConfig();
		
		translator = new Translator(this);
	}
}
