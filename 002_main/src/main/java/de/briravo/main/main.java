package de.briravo.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }
    public void setScoreboard(Player p) {
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        // Each call builds a new board for this player, so every join or quit rebuilds all the
        // sidebars from scratch.
        Scoreboard board = sm.getNewScoreboard();
        Objective o = board.registerNewObjective("test", "dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        o.setDisplayName("§7» §a§lServer §7«");

        // Sidebar lines are keyed by their text, so each blank line uses a different colour code
        // to stay a separate line. The scores run from 11 down to 0, and the sidebar lists the
        // highest first.
        Score space8 = o.getScore("§a ");
        space8.setScore(11);

        Score rang = o.getScore("§cRang:");
        rang.setScore(10);

        // Only the first matching permission is shown, so the order of these checks sets which
        // rank wins.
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

        // The count is part of the line's text, so it only changes when the board is rebuilt.
        Score onlinezahl = o.getScore("§f" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
        onlinezahl.setScore(6);

        Score space1 = o.getScore("§c ");
        space1.setScore(5);

        Score keinblatt = o.getScore("§cBALD");
        keinblatt.setScore(4);

        // The colour codes make this line's text differ from the one above, so both lines appear.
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
        // The one-tick delay lets the player list reflect the join before the boards are rebuilt.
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
        // During the quit event the leaving player is still listed, so the update waits one tick.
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
