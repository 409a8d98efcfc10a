// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location = new Location(new World("world"));
	private int heldSlot;
	private Inventory openInventory;
	private Scoreboard scoreboard;
	/** What the server did for this player, line by line, as it was printed. */
	public final List<String> log = new ArrayList<>();

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode mode) { gameMode = mode; }

	public Location getLocation() { return location; }

	public void teleport(Location to) { location = to; }

	public Inventory getInventory() { return inventory; }

	public int getHeldItemSlot() { return heldSlot; }

	public void setHeldItemSlot(int slot) { heldSlot = slot; }

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public Inventory getOpenInventory() { return openInventory; }

	public void openInventory(Inventory inv) { openInventory = inv; }

	public void closeInventory() { openInventory = null; }

	public Scoreboard getScoreboard() { return scoreboard; }

	public void setScoreboard(Scoreboard board) { scoreboard = board; }

	public void sendMessage(String message) { log("Message to " + name + ": " + message); }

	/**
	 * Only logs the command and returns true. Bukkit runs it as the player.
	 */
	public boolean performCommand(String command) {
		log(name + " issued server command: /" + command);
		return true;
	}

	/**
	 * Ignores location, volume and pitch and only logs. Bukkit plays the sound to the player.
	 */
	public void playSound(Location at, Sound sound, float volume, float pitch) { log(name + " hears " + sound); }

	private void log(String line) {
		System.out.println(line);
		log.add(line);
	}
}
