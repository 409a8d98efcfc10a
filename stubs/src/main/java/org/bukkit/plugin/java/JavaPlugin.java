// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
	public void onEnable() {}

	public void onDisable() {}
}
