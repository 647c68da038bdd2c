// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public abstract class JavaPlugin {
    private static final ConfigurationProvider yaml = ConfigurationProvider.getProvider(YamlConfiguration.class);
    private File file;
    private Configuration config;

    public abstract void onEnable();

    public void setDataFolder(File dataFolder) {
        file = new File(dataFolder, "config.yml");
        reloadConfig();
    }

    public Configuration getConfig() {
        return config;
    }

    public void reloadConfig() {
        try {
            // A missing file gives an empty Configuration here; Bukkit also sets the jar's
            // config.yml as defaults.
            config = file.exists() ? yaml.load(file) : new Configuration();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void saveConfig() {
        file.getParentFile().mkdirs();
        try {
            yaml.save(config, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
