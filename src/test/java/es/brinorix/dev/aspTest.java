/*
 * Checks the asp plugin through the Bukkit stub, each test in a fresh temporary plugins folder:
 * enabling must write the default lists to asp/config.yml, and chat must be blocked or let through
 * by the configured lists and the asp.bypass permission.
 */
package es.brinorix.dev;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class aspTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    @Test
    public void enableWritesDefaultLists() throws Exception {
        Bukkit.enable(plugins.getRoot());
        String config = Files.readString(new File(plugins.getRoot(), "asp/config.yml").toPath());
        assertTrue(config.contains("- examplenetwork") && config.contains("- .mil"));
    }

    @Test
    public void chatFilterUsesConfiguredLists() throws Exception {
        // Written before enable, so setDataFolder loads this file rather than starting from an
        // empty configuration.
        Files.writeString(new File(plugins.newFolder("asp"), "config.yml").toPath(), "whitelist: [me.net]\nblocked: [.net, us., 'us,']");
        Bukkit.enable(plugins.getRoot());
        // Expected to be blocked even though the message has the upper-case .NET.
        assertFalse(Bukkit.chat(permission -> false, "ip.ABC.NET"));
        assertTrue(Bukkit.chat(permission -> false, "ip.me.net"));
        assertTrue(Bukkit.chat(permission -> false, "Join us, thus."));
        assertTrue(Bukkit.chat("asp.bypass"::equals, "ip.abc.net"));
    }
}
