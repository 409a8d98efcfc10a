// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for a Minecraft server: online players, plug-in events and a tick scheduler. */
public class Server {
	public final List<Player> players = new ArrayList<>();
	public final PluginManager pluginManager = new PluginManager();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public void schedule(Runnable task, long delay) { tasks.put(task, ticks + delay); }

	/** One tick: runs the tasks that are due. */
	public void tick() {
		ticks++;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(t -> t.getValue() <= ticks && due.add(t.getKey()));
		due.forEach(Runnable::run);
	}
}
