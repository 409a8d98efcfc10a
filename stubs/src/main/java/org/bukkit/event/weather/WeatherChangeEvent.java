// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	/** Nothing reads the world back. */
	public WeatherChangeEvent(World world) {}
}
