/*
 * Loads the language file chosen in the config and rewrites components by replacing dotted keys
 * with that file's text, then fills $ placeholders from arguments. Each instance keeps one
 * replacement rule. translate applies that rule, then the shared plugin translator's rule, then
 * the placeholders, and both broadcast methods send the result.
 */
package FPC;

import java.io.File;
import java.util.function.BiFunction;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.ComponentLike;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.TextReplacementConfig;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Translator {
    private TextReplacementConfig translate;

    public Translator(JavaPlugin plugin) {
        // The config's language value names the file, e.g. a value x gives languages/x.yml inside
        // the data folder; a missing file is first copied out of the plugin's bundled resources.
        String path = "languages/" + plugin.getConfig().getString("language") + ".yml";
        File file = new File(plugin.getDataFolder(), path);

        if (!file.exists())
            plugin.saveResource(path, false);

        YamlConfiguration language = YamlConfiguration.loadConfiguration(file);

        translate = TextReplacementConfig.builder()
                .match(Pattern.compile("((?:[\\w-]++\\.)++[\\w-]++)"))
                .replacement((match, builder) ->
                {
                    // Keys are two or more parts of word characters and hyphens joined by dots,
                    // e.g. messages.no-such-command; a key missing from the file leaves the text
                    // unchanged.
                    final String trans = language.getString(match.group(1));

                    if (trans == null)
                        return builder;

                    return builder.content(trans);
                })
                .build();
    }

    public Component translate(Component message, Object... format) {
        message = message.replaceText(translate);

        // Also apply the shared plugin translations, unless this already is that translator
        if (Plugin.plugin != null && Plugin.plugin.translator != this)
            message = Plugin.plugin.translator.translate(message);

        if (format.length > 0) {
            message = message.replaceText(TextReplacementConfig.builder()
                    .match("\\$")
                    .replacement(new BiFunction<MatchResult, TextComponent.Builder, ComponentLike>() {
                        // Starts at -1, so the first $ takes format[0] and each later $ the next
                        // argument; the counter lives in this new function, so it restarts on each
                        // call. A ComponentLike is inserted as it is, any other value as its
                        // toString text.
                        private int index = -1;

                        @Override
                        public ComponentLike apply(MatchResult match, TextComponent.Builder builder) {
                            index++;

                            if (format[index] instanceof ComponentLike)
                                return (ComponentLike) format[index];

                            return builder.content(format[index].toString());
                        }
                    })
                    .build());
        }

        return message;
    }

    public void broadcast(Component message, Object... format)
            {
                // Sends to the whole server through Bukkit.broadcast.
                Bukkit.broadcast(translate(message, format));
            }

    public void broadcast(Audience audience, Component message, Object... format)
            {
                // Sends to one audience, as CommandManager does to reply to a command's sender.
                audience.sendMessage(translate(message, format));
            }
}
