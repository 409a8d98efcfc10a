// Stand-in for a Minecraft server's console, not the real one: loads one plug-in jar, then plays
// the player actions read from standard input, one a line, each followed by one server tick.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Console {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		JavaPlugin plugin = load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(line);
			} catch (RuntimeException e) {
				out("Bad line: " + line + " (" + e + ")");
			}
		}
		plugin.onDisable();
	}

	/** Creates the class that plugin.yml names as main, and enables it. */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		String main = null;
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"))) {
			// Unlike Bukkit, which parses plugin.yml as YAML, this reads it line by line and keeps
			// the raw text after "main:". Quotes or a trailing comment therefore stay in the class
			// name, and if several lines start with "main:", the last one wins.
			for (String l; (l = yml.readLine()) != null;) if (l.startsWith("main:")) main = l.substring(5).trim();
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** One player action, then one tick. Returns the cancellable event that it fired, if any. */
	public static Event handle(String line) {
		String[] w = line.trim().split("\\s+");
		if (!w[0].matches("join|quit|respawn|hold|world|mode|interact|click|weather|show")) {
			out("Unknown action: " + w[0]);
			return null;
		}
		Player p = null;
		for (Player online : Bukkit.getOnlinePlayers()) if (online.getName().equals(w[1])) p = online;
		if (p == null && !w[0].matches("join|weather")) {
			out("Unknown player: " + w[1]);
			return null;
		}
		PluginManager pm = Bukkit.getPluginManager();
		Event e = null;
		switch (w[0]) {
		case "join":
			p = new Player(w[1], Arrays.copyOfRange(w, 2, w.length));
			Bukkit.getServer().players.add(p);
			pm.callEvent(new PlayerJoinEvent(p));
			break;
		case "quit":
			pm.callEvent(new PlayerQuitEvent(p));
			Bukkit.getServer().players.remove(p);
			break;
		case "respawn":
			pm.callEvent(new PlayerRespawnEvent(p));
			break;
		case "hold":
			p.setHeldItemSlot(Integer.parseInt(w[2]));
			if (w.length > 3) p.getInventory().setItem(p.getHeldItemSlot(), new ItemStack(Material.valueOf(w[3])));
			break;
		case "world":
			p.teleport(new Location(new World(w[2])));
			break;
		case "mode":
			p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
			break;
		case "interact":
			e = new PlayerInteractEvent(p);
			break;
		case "click":
			int slot = Integer.parseInt(w[2]);
			Inventory clicked = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
			e = new InventoryClickEvent(p, slot == -999 ? null : clicked, slot);
			break;
		case "weather":
			e = new WeatherChangeEvent(new World(w[1]));
			break;
		default:
			show(p);
		}
		if (e != null) {
			pm.callEvent(e);
			out(e.getClass().getSimpleName() + (e.isCancelled() ? " cancelled" : " not cancelled"));
		}
		Bukkit.getServer().tick();
		return e;
	}

	private static void show(Player p) {
		out(p.getName() + ": " + p.getGameMode() + ", holding slot " + p.getHeldItemSlot());
		show(p.getName() + "'s", p.getInventory());
		if (p.getOpenInventory() != null) show("Open", p.getOpenInventory());
		Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (o == null) return;
		out("Sidebar " + o.getDisplayName() + ":");
		for (String l : o.getLines()) out("  " + l);
	}

	private static void show(String label, Inventory inv) {
		out(label + " " + inv.getTitle() + " (" + inv.getSize() + " slots):");
		for (int i = 0; i < inv.getSize(); i++) if (inv.getItem(i) != null) out("  " + i + ": " + inv.getItem(i));
	}

	private static void out(String line) { System.out.println(line); }
}
