/*
 * Blocks player chat messages that look like server addresses or domains, unless the sender has
 * the asp.bypass permission or the message contains a whitelisted entry. onEnable registers this
 * object as the chat listener and fills both lists from the plugin config, or seeds defaults and
 * saves them when a config list is empty. The handler only reads these in-memory lists, so config
 * edits take effect on the next enable.
 */
package es.brinorix.dev;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class asp extends JavaPlugin implements Listener {
    private static asp plugin;

    /**
     * Returns null until onEnable has run, since the static reference is assigned there.
     */
    public static asp getPlugin() {
        return plugin;
    }

    public void onEnable() {

        plugin = this;

        Bukkit.getPluginManager().registerEvents(this, this);

        // Defaults are used only when the list is empty or missing, and they are written back to
        // the config so they can be edited.
        if (!getConfig().getStringList("whitelist").isEmpty()) {
            for (String word : getConfig().getStringList("whitelist")) {
                wl.add(word);
            }
        } else {

            wl.add("examplenetwork");
            wl.add("www.youtube.com");

            getConfig().set("whitelist", wl);

        }

        if (!getConfig().getStringList("blocked").isEmpty()) {
            for (String word : getConfig().getStringList("blocked")) {
                words.add(word);
            }
        } else {

            words.add("mc.");
            words.add("play.");
            words.add("server.");
            words.add("games.");
            words.add("eu.");
            words.add("us.");
            words.add("ip.");
            words.add("shop.");
            words.add("tienda.");
            words.add("mine.");
            words.add("myserv.");
            words.add("mc,");
            words.add("play,");
            words.add("server,");
            words.add("games,");
            words.add("eu,");
            words.add("us,");
            words.add("shop,");
            words.add("tienda,");
            words.add("mine,");
            words.add("myserv,");

            words.add(".serv");
            words.add(".es");
            words.add(".aaa");
            words.add(".eu");
            words.add(".com");
            words.add(".serv");
            words.add(".nu");
            words.add(".us");
            words.add(".net");
            words.add(".ovh");
            words.add(".tk");
            words.add(".shop");
            words.add(".co");
            words.add(".life");
            words.add(".world");
            words.add(".xyz");
            words.add(".club");
            words.add(".asia");
            words.add(".org");
            words.add(".edu");
            words.add(".ca");
            words.add(".de");
            words.add(".fr");
            words.add(".nl");
            words.add(".uk");
            words.add(".gov");
            words.add(".asia");
            words.add(".jp");
            words.add(".au");
            words.add(".ru");
            words.add(".ch");
            words.add(".it");
            words.add(".se");
            words.add(".no");
            words.add(".mil");

            getConfig().set("blocked", words);

        }

        // Persists any defaults set above; the in-memory lists are already filled, so reloading
        // does not change what the handler checks.
        saveConfig();
        reloadConfig();
    }

    /**
     * Substrings that cause a message to be cancelled; each is matched against the lowercased,
     * punctuation-adjusted message.
     */
    ArrayList<String> words = new ArrayList<String>();
    /**
     * Substrings that exempt a message from all blocking; each is matched as stored against the
     * lowercased message.
     */
    ArrayList<String> wl = new ArrayList<String>();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void AsyncPlayerChatEvent(AsyncPlayerChatEvent event) {
        if (!event.getPlayer().hasPermission("asp.bypass")) {
            // A message containing any whitelisted entry is never blocked
            for (String word : wl) {
                if (event.getMessage().toLowerCase().contains(word)) {
                    return;
                }
            }
            for (String word : words) {
                if (event.getMessage().toLowerCase().replaceAll("[.,](\\s|$)", " ").contains(word)) {
                    event.setCancelled(true);
                }
            }
        }
    }

}
