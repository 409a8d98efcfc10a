// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private DisplaySlot displaySlot;
	private String displayName;

	public DisplaySlot getDisplaySlot() { return displaySlot; }

	public void setDisplaySlot(DisplaySlot slot) { displaySlot = slot; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public Score getScore(String entry) { return scores.computeIfAbsent(entry, k -> new Score()); }

	/** The entries as the sidebar shows them, from the highest score down. */
	public List<String> getLines() {
		List<String> lines = new ArrayList<>(scores.keySet());
		lines.sort((a, b) -> scores.get(b).getScore() - scores.get(a).getScore());
		return lines;
	}
}
