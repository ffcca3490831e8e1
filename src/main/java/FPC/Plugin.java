package FPC;

import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin
{
	/**
	 * The enabled plug-in, set in onEnable, as is translator.
	 */
	static Plugin plugin;
	
	Translator translator;
	
	@Override
	public void onEnable()
	{
		// Must run before Translator reads the "language" setting.
		saveDefaultConfig();
		
		translator = new Translator(this);
		plugin = this;
	}
}
