// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server = new Server();

	public static Server getServer() { return server; }

	public static void setServer(Server s) { server = s; }

	public static Collection<Player> getOnlinePlayers() { return server.players; }

	/**
	 * Always 20 here. Bukkit returns the server's configured player limit.
	 */
	public static int getMaxPlayers() { return 20; }

	public static PluginManager getPluginManager() { return server.pluginManager; }

	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
