/*
 * Tests the plug-in end to end. Before each test a new stub Server is installed and Console.load
 * brings the plug-in in. Each test then drives players through text commands given to
 * Console.handle. It checks their inventories, open menus and sidebars, the log kept by the stub
 * Player, and the cancel flag on what handle returns. The helpers join, assertSlots, menuClick and
 * sidebar all work on that per-test server.
 */
package de.briravo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.Before;
import org.junit.Test;
import server.Console;

/** Loads the plug-in as the server does and plays players' actions through server.Console. */
public class MainTest {
	private static final String AXE = "DIAMOND_AXE x1 \"§7» §c§lMenü §7«\"";

	@Before
	public void start() throws Exception {
		// A new server per test, so the player list and scheduled tasks start empty.
		Bukkit.setServer(new Server());
		Console.load(getClass().getClassLoader());
	}

	/**
	 * The argument is a name followed by permissions. The new player is read as the last entry of
	 * the online list, so this relies on join appending.
	 */
	private static Player join(String nameAndPermissions) {
		Console.handle("join " + nameAndPermissions);
		List<Player> online = Bukkit.getServer().players;
		return online.get(online.size() - 1);
	}

	/** Slot by slot: the item named in expected, else the filler. */
	private static void assertSlots(Inventory inv, String filler, String... expected) {
		for (int i = 0; i < inv.getSize(); i++) {
			String want = filler;
			// expected holds pairs of slot number and item text. For example, with "22" and
			// "BARRIER x1 ..." slot 22 expects the barrier and every other slot the filler. Every
			// slot must hold an item, since toString is called on it.
			for (int j = 0; j < expected.length; j += 2) if (expected[j].equals(String.valueOf(i))) want = expected[j + 1];
			assertEquals("slot " + i, want, inv.getItem(i).toString());
		}
	}

	@Test
	public void joinGivesTheMenuAxeOnlyToSamplePlayer() {
		assertEquals(AXE, String.valueOf(join("SamplePlayer").getInventory().getItem(8)));
		// A lower-case name gets no axe even with epic.*, because the join check compares the name
		// exactly and ignores permissions.
		assertNull(join("sampleplayer epic.*").getInventory().getItem(8));
	}

	@Test
	public void respawnGivesTheMenuAxeOnlyWithEpicStar() {
		// Bob holds a rank but not the literal epic.*, which is the only thing the respawn handler
		// checks.
		Player admin = join("Alex epic.*"), other = join("Bob epic.inhaber");
		Console.handle("respawn Alex");
		Console.handle("respawn Bob");
		assertEquals(AXE, String.valueOf(admin.getInventory().getItem(8)));
		assertNull(other.getInventory().getItem(8));
	}

	@Test
	public void diamondAxeOpensTheMenu() {
		Player p = join("SamplePlayer");
		// The default held slot 0 is empty, so interacting opens nothing. The axe sits in slot 8.
		assertFalse(Console.handle("interact SamplePlayer").isCancelled());
		assertNull(p.getOpenInventory());
		Console.handle("hold SamplePlayer 8");
		Console.handle("interact SamplePlayer");
		assertEquals(Arrays.asList("SamplePlayer hears CHEST_OPEN"), p.log);
		Inventory menu = p.getOpenInventory();
		assertEquals("§7» §c§lMenü§7 «", menu.getTitle());
		assertSlots(menu, "STAINED_GLASS_PANE x1 \"§e \"", "4", "COMMAND x1 \"§c§lReload\"", "10", "DIAMOND_SWORD x1 \"§6§lKillall\"",
				"16", "STONE x1 \"§b§lGamemode 1\"", "22", "BARRIER x1 \"§4§lRestart\"", "28", "DIAMOND_BLOCK x1 \"§6§lKickall\"",
				"34", "GRASS x1 \"§b§lGamemode 0\"", "40", "WOOD_AXE x1 \"§d§lWorldEdit\"");
	}

	/** Opens the menu with the held axe, clicks the slot and returns what the server then did for the player. */
	private static List<String> menuClick(Player p, int slot) {
		Console.handle("interact " + p.getName());
		// Clearing after the menu opens leaves only what the click caused.
		p.log.clear();
		Console.handle("click " + p.getName() + " " + slot);
		return p.log;
	}

	@Test
	public void menuEntriesCloseTheMenuAndPerformTheirCommand() {
		Player p = join("Alex epic.*"), other = join("Bob");
		Console.handle("hold Alex 0 DIAMOND_AXE");
		String[] entries = { "16", "gamemode 1", "34", "gamemode 0", "22", "restart", "10", "kill @a", "28", "kickall", "40",
				"give @p minecraft:wooden_axe", "4", "reload" };
		for (int i = 0; i < entries.length; i += 2) {
			// The message ends in two spaces: the prefix ends with one, and the blank line the
			// handler sends adds another.
			assertEquals(Arrays.asList("Message to Alex:  ", "Alex issued server command: /" + entries[i + 1]),
					menuClick(p, Integer.parseInt(entries[i])));
			assertNull(p.getOpenInventory());
		}
		// Slot 0 holds a glass pane, which matches no handler, so nothing is logged and the menu
		// stays open.
		assertTrue(menuClick(p, 0).isEmpty());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// This slot is far outside the menu. The cancel notice must be the only printed line,
			// so no handler may log or fail.
			Console.handle("click Alex -999");
		} finally {
			System.setOut(out);
		}
		assertEquals("InventoryClickEvent cancelled", printed.toString().trim());
		Console.handle("hold Bob 0 DIAMOND_AXE");
		// Without epic.*, the Gamemode 1 entry still closes the menu and sends the blank line, but
		// runs no command.
		assertEquals(Arrays.asList("Message to Bob:  "), menuClick(other, 16));
		assertNull(other.getOpenInventory());
	}

	@Test
	public void clicksAreCancelledOutsideCreativeMode() {
		join("Alex");
		// New players start in survival, so the click is cancelled. Creative mode lifts that.
		assertTrue(Console.handle("click Alex 0").isCancelled());
		Console.handle("mode Alex CREATIVE");
		assertFalse(Console.handle("click Alex 0").isCancelled());
	}

	@Test
	public void chestOpensTheKitChooserOnlyInKnockbackPvP() {
		Player p = join("Alex");
		Console.handle("hold Alex 0 CHEST");
		Console.handle("interact Alex");
		assertNull(p.getOpenInventory());
		// The kit chooser opens only once the player is in the world named knockbackpvp.
		Console.handle("world Alex knockbackpvp");
		Console.handle("interact Alex");
		Inventory kit = p.getOpenInventory();
		assertEquals("§4Dein Kit", kit.getTitle());
		assertSlots(kit, "STAINED_GLASS_PANE x1", "1", "STAINED_GLASS_PANE x1 \"§1§lSchneemann-Kit\"",
				"4", "STAINED_GLASS_PANE x1 \"§2§lEnderman-Kit\"", "7", "STAINED_GLASS_PANE x1 \"§c§lAngler-Kit\"",
				"10", "SNOW_BALL x3 \"§1§lSchneebälle\"", "13", "ENDER_PEARL x1 \"§2§lEnderperle\"",
				"16", "FISHING_ROD x1 \"§c§lRod\" {KNOCKBACK=-5, DURABILITY=10}");
	}

	@Test
	public void weatherChangesAreCancelled() {
		assertTrue(Console.handle("weather world").isCancelled());
	}

	private static List<String> sidebar(Player p) {
		Objective o = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("§7» §a§lServer §7«", o.getDisplayName());
		return o.getLines();
	}

	private static List<String> expected(String rank, int online) {
		// The count is shown over 20, the stub's fixed player limit.
		return Arrays.asList("§a ", "§cRang:", rank, "§b ", "§cOnline: ", "§f" + online + "/20", "§c ", "§cBALD", "§fBALD§c", "",
				"§cTeamSpeak:", "§fvoice.example");
	}

	@Test
	public void sidebarShowsTheFirstMatchingRankAndTheOnlineCount() {
		// Pairs of permissions and the rank shown. Each player also holds the next lower rank's
		// permission, so the first matching check must win. epic.* alone matches no rank and shows
		// Spieler.
		String[] ranks = { "epic.inhaber epic.developer", "§4Inhaber", "epic.developer epic.moderator", "§eDeveloper",
				"epic.moderator epic.supporter", "§cModerator", "epic.supporter epic.builder", "§9Supporter",
				"epic.builder epic.premium", "§bBuilder", "epic.premium epic.youtuber", "§6Premium", "epic.youtuber", "§5YouTuber",
				"epic.*", "§7Spieler" };
		List<Player> players = new ArrayList<>();
		for (int i = 0; i < ranks.length; i += 2) players.add(join("P" + i + " " + ranks[i]));
		for (int i = 0; i < ranks.length; i += 2) assertEquals(expected(ranks[i + 1], 8), sidebar(players.get(i / 2)));
		Console.handle("quit P0");
		// After P0 quits, P2's rebuilt board shows 7 instead of 8.
		assertEquals(expected("§eDeveloper", 7), sidebar(players.get(1)));
	}
}
