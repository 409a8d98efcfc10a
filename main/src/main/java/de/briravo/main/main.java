/*
 * Plugin entry point that registers the kit-chest listener and itself, then runs a staff menu, a
 * weather lock and a per-player sidebar. Holding a diamond axe and interacting opens a 45-slot
 * menu. Six click handlers each compare the clicked inventory's title with that menu title, match
 * the clicked item's display name, close the menu and run a command as the player. Another handler
 * cancels every inventory click by a player who is not in creative mode. On each join and quit,
 * every online player's sidebar is rebuilt one tick later so the online count stays current.
 */
package de.briravo.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class main extends JavaPlugin implements Listener{

	public void onEnable() {
	      System.out.println("-------------------------");
	      System.out.println("[ADMIN] Plugin geladen!");
	      System.out.println("-------------------------");
	      
	      PluginManager pm = Bukkit.getPluginManager();
	      // Both objects must be registered; the EventHandler annotations have no effect on an
	      // unregistered listener.
	      pm.registerEvents(new LISChest(), this);
	      pm.registerEvents(this, this);
	}
	
	public void onDisable() {
	      System.out.println("-------------------------");
	      System.out.println("[ADMIN] Plugin beendet!");
	      System.out.println("-------------------------");
	}
	
	/**
	 * Hands the menu axe into hotbar slot 8 on join, but only to the player whose name matches
	 * exactly, with case counting because equals is used.
	 */
	@EventHandler
	public void onJoinMenuAxe(PlayerJoinEvent e)
	{
	  Player p = e.getPlayer();
	  
	  ItemStack item = new ItemStack(Material.DIAMOND_AXE, 1);
	  ItemMeta meta = item.getItemMeta();
	  meta.setDisplayName("§7» §c§lMenü §7«");
	  item.setItemMeta(meta);
	  

	  if("SamplePlayer".equals(p.getName())) {
	  
	  p.getInventory().setItem(8, item);
	  }
	}
	
	/**
	 * After a respawn the axe goes by permission instead of name, so any holder of epic.* gets it
	 * in slot 8.
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		
		ItemStack item = new ItemStack(Material.DIAMOND_AXE, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§7» §c§lMenü §7«");
		item.setItemMeta(meta);
		
		 if(p.hasPermission("epic.*")) {
			 
			 p.getInventory().setItem(8, item);
		 }
		
	}
	
	@EventHandler
	public void onClickNavigator(final PlayerInteractEvent event) {
		 final Player player = event.getPlayer();
		 // Only the item type is checked, not its name or any permission, so any diamond axe opens
		 // the menu.
		 if(player.getItemInHand().getType() == Material.DIAMOND_AXE) {
			 
			 
			 //Sound
			 
			 player.playSound(player.getLocation(), Sound.CHEST_OPEN, 4, 4);
			 
			 
			 // The click handlers recognise the menu only by comparing against this exact title,
			 // ignoring case, so a change here must be repeated in all six of them.
			 final Inventory inv = Bukkit.createInventory(null, 45, "§7» §c§lMenü§7 «");
			 
			 final ItemStack stack = new ItemStack(Material.STAINED_GLASS_PANE, 1);
			 final ItemMeta meta = stack.getItemMeta();
			 // A colour code followed by a space makes the filler's name show as a blank tooltip.
			 meta.setDisplayName("§e ");
			 stack.setItemMeta(meta);
			 inv.setItem(22, stack);
			 // As in the kit chest, each pass sets slot i to the filler and places every button
			 // again, leaving buttons in slots 4, 10, 16, 22, 28, 34 and 40; slot 22 ends as the
			 // restart barrier, not as the pane set just above.
			 for (int i = 0; i != 45; i++) {
				 inv.setItem(i, stack);
				 
				 final ItemStack Stein = new ItemStack(Material.STONE,1);
				 final ItemMeta MetaStein = Stein.getItemMeta();
				 MetaStein.setDisplayName("§b§lGamemode 1");
				 Stein.setItemMeta(MetaStein);
				 inv.setItem(16, Stein);
				 
				 final ItemStack GrassBlock = new ItemStack(Material.GRASS,1);
				 final ItemMeta MetaGrass = GrassBlock.getItemMeta();
				 MetaGrass.setDisplayName("§b§lGamemode 0");
				 GrassBlock.setItemMeta(MetaGrass);
				 inv.setItem(34, GrassBlock);
				 
				 final ItemStack HolzAxt = new ItemStack(Material.WOOD_AXE);
				 final ItemMeta MetaAxt = HolzAxt.getItemMeta();
				 MetaAxt.setDisplayName("§d§lWorldEdit");
				 HolzAxt.setItemMeta(MetaAxt);
				 inv.setItem(40, HolzAxt);
				 
				 final ItemStack Barriere = new ItemStack(Material.BARRIER);
				 final ItemMeta MetaBarriere = Barriere.getItemMeta();
				 MetaBarriere.setDisplayName("§4§lRestart");
				 Barriere.setItemMeta(MetaBarriere);
				 inv.setItem(22, Barriere);
				 
				 final ItemStack DiamondSword = new ItemStack(Material.DIAMOND_SWORD);
				 final ItemMeta MetaSword1 = DiamondSword.getItemMeta();
				 MetaSword1.setDisplayName("§6§lKillall");
				 DiamondSword.setItemMeta(MetaSword1);
				 inv.setItem(10, DiamondSword);
				 
				 final ItemStack command = new ItemStack(Material.COMMAND);
				 final ItemMeta MetaCommand = command.getItemMeta();
				 MetaCommand.setDisplayName("§c§lReload");
				 command.setItemMeta(MetaCommand);
				 inv.setItem(4, command);
				 
				 final ItemStack Kick = new ItemStack(Material.DIAMOND_BLOCK);
				 final ItemMeta MetaBlock = Kick.getItemMeta();
				 MetaBlock.setDisplayName("§6§lKickall");
				 Kick.setItemMeta(MetaBlock);
				 inv.setItem(28, Kick);
				 
				 player.openInventory(inv);
			 }
		 }
	 }
	
		@EventHandler
		public void onClickInv(InventoryClickEvent e) {
			
			// Clearing the flag first means any cancellation set by an earlier handler is
			// overridden; the result then depends on game mode alone, so creative clicks go
			// through and all others are cancelled, in every inventory including the player's own.
			e.setCancelled(false);
			// The cast assumes the clicking entity is a player.
			final Player player = (Player)e.getWhoClicked();
			if(player.getGameMode() != GameMode.CREATIVE) {
			e.setCancelled(true);
			}
		}
		
		@EventHandler
		public void onClickGamemode1(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			// getClickedInventory is null for clicks outside any inventory window, which this
			// check filters out.
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lGamemode 1")) {
					player.closeInventory();
					player.sendMessage(" ");
					// Only this button checks epic.*; without it the menu still closes and the
					// blank line is still sent, but no command runs.
					if(player.hasPermission("epic.*")) {
						// performCommand dispatches as the player, so the command's own permission
						// checks still apply.
						player.performCommand("gamemode 1");
					}
				}
			}
		}
		
		@EventHandler
		public void onClickGamemode0(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lGamemode 0")) {
					player.closeInventory();
					player.sendMessage(" ");
					// Unlike the creative button, no epic.* check guards this one; the gamemode
					// command itself decides.
					player.performCommand("gamemode 0");
				}
			}
		}
		
		@EventHandler
		public void onClickRestart(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lRestart")) {
					player.closeInventory();
					player.sendMessage(" ");
					player.performCommand("restart");
				}
			}
		}
		
		@EventHandler
		public void onClickKillall(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lKillall")) {
					player.closeInventory();
					player.sendMessage(" ");
					player.performCommand("kill @a");
				}
			}
		}
		
		@EventHandler
		public void onClickKickall(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lKickall")) {
					player.closeInventory();
					player.sendMessage(" ");
					player.performCommand("kickall");
				}
			}
		}
		
		@EventHandler
		public void onClickWorldEdit(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§d§lWorldEdit")) {
					player.closeInventory();
					player.sendMessage(" ");
					// In a command run by a player, the @p selector resolves to the nearest
					// player, which is normally the sender.
					player.performCommand("give @p minecraft:wooden_axe");
				}
			}
		}
		
		@EventHandler
		public void onClickReload(InventoryClickEvent e) {
			Player player = (Player) e.getWhoClicked();
			if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§7» §c§lMenü§7 «")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lReload")) {
					player.closeInventory();
					player.sendMessage(" ");
					player.performCommand("reload");
				}
			}
		}
	
		//REGEN
		@EventHandler
		public void onRain(WeatherChangeEvent e) {
			// Every weather change in every world is cancelled, so whatever weather is current
			// stays in place.
			e.setCancelled(true);
		}
    /**
     * Builds a new scoreboard for the given player and replaces the old one instead of updating
     * it, because the rank line depends on that player's permissions. Sidebar lines sort by score
     * with the highest on top, so the layout runs from 11 down to 0.
     */
    public void setScoreboard(Player p) {
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        Scoreboard board = sm.getNewScoreboard();
        Objective o = board.registerNewObjective("test", "dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        o.setDisplayName("§7» §a§lServer §7«");

        // Blank separator lines use different colour codes because sidebar entries are keyed by
        // their text, and two identical blank strings would merge into one line.
        Score space8 = o.getScore("§a ");
        space8.setScore(11);

        Score rang = o.getScore("§cRang:");
        rang.setScore(10);

        // Ranks are checked from the top down and the first matching permission wins; for example,
        // a player with both epic.moderator and epic.premium shows Moderator. A player with none
        // of these permissions gets the default line.
        if(p.hasPermission("epic.inhaber")) {
            Score score = o.getScore("§4Inhaber");
            score.setScore(9);
        } else if (p.hasPermission("epic.developer")) {
            final Score score = o.getScore("§eDeveloper");
            score.setScore(9);
        } else if(p.hasPermission("epic.moderator")) {
            final Score score = o.getScore("§cModerator");
            score.setScore(9);
        } else if (p.hasPermission("epic.supporter")) {
            final Score score = o.getScore("§9Supporter");
            score.setScore(9);
        } else if (p.hasPermission("epic.builder")) {
            final Score score = o.getScore("§bBuilder");
            score.setScore(9);
        } else if (p.hasPermission("epic.supporter")) {
            final Score score = o.getScore("§9Supporter");
            score.setScore(9);
        } else if (p.hasPermission("epic.premium")) {
            final Score score = o.getScore("§6Premium");
            score.setScore(9);
        } else if (p.hasPermission("epic.youtuber")) {
            final Score score = o.getScore("§5YouTuber");
            score.setScore(9);
        } else {
            final Score score = o.getScore("§7Spieler");
            score.setScore(9);
        }

        Score space7 = o.getScore("§b ");
        space7.setScore(8);

        Score online = o.getScore("§cOnline: ");
        online.setScore(7);

        // The count is read when the board is built, so 3 players on a 20-slot server gives 3/20.
        // It changes only when the board is rebuilt on the next join or quit.
        Score onlinezahl = o.getScore("§f" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
        onlinezahl.setScore(6);

        Score space1 = o.getScore("§c ");
        space1.setScore(5);

        Score keinblatt = o.getScore("§cBALD");
        keinblatt.setScore(4);

        Score blatt = o.getScore("§fBALD§c");
        blatt.setScore(3);

        Score space = o.getScore("");
        space.setScore(2);

        Score ts = o.getScore("§cTeamSpeak:");
        ts.setScore(1);

        Score tsip = o.getScore("§fvoice.example");
        tsip.setScore(0);

        p.setScoreboard(board);

    }
    @EventHandler
    public void onJoin(final PlayerJoinEvent e) {
        // All online players are refreshed, not just the one joining, so everyone sees the new
        // count. Running one tick later lets the join finish first.
        new BukkitRunnable() {
            @Override
            public void run() {
                for(Player all : Bukkit.getOnlinePlayers()) {
                    setScoreboard(all);
                }
            }
        }.runTaskLater(this, 1L);
    }
    @EventHandler
    public void onQuit(final PlayerQuitEvent e) {
        // During the quit event the leaving player is still listed as online; waiting a tick keeps
        // them out of the loop and out of the count.
        new BukkitRunnable() {
            @Override
            public void run() {
                for(Player all : Bukkit.getOnlinePlayers()) {
                    setScoreboard(all);
                }
            }
        }.runTaskLater(this, 1L);
    }
}
