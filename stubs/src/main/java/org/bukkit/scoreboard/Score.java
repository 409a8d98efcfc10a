// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.scoreboard;

public class Score {
	private int score;

	public int getScore() { return score; }

	public void setScore(int score) { this.score = score; }
}
