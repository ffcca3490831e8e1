/*
 * Deletes FPC's config and English language file, reloads every plug-in, and expects both files
 * written again and the translator ready.
 */
package FPC;

import static FPC.TestServer.plain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class PluginTest
{
	@Test
	void enablingWritesTheFilesAndReadiesTheTranslator() throws Exception
	{
		File config = new File("plugins/FPC/config.yml");
		File language = new File("plugins/FPC/languages/en.yml");
		// Deleting first shows that loading writes the files instead of finding earlier copies.
		config.delete();
		language.delete();
		
		JavaPlugin.loadPlugins();
		
		assertTrue(config.isFile());
		assertTrue(language.isFile());
		assertEquals("There is no such command.", plain(Plugin.plugin.translator.translate(Messages.NO_SUCH_COMMAND)));
	}
}
