// Stand-in for Bukkit's Player.
package org.bukkit.entity;

/**
 * Only hasPermission, unlike Bukkit's Player.
 */
public interface Player {
    boolean hasPermission(String name);
}
