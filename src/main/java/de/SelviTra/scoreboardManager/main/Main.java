/*
 * Plugin entry point that loads the config, registers the listener and the sm command, and builds
 * a sidebar scoreboard per player. sendScoreboard combines the lists, title and objective spec
 * that ConfigManager.readConfig stored here with player data, the online count and, when ess is
 * true, the Essentials balance. getRang supplies the rank text.
 */
package de.SelviTra.scoreboardManager.main;

import com.earth2me.essentials.api.Economy;

import de.SelviTra.scoreboardManager.commands.Config_Command;
import de.SelviTra.scoreboardManager.commands.Config_TabCompleter;
import de.SelviTra.scoreboardManager.configmanager.ConfigManager;
import de.SelviTra.scoreboardManager.listeners.Join_Listener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main
  extends JavaPlugin
  implements Listener
{
  public static Main instance;
  public static List<String> rangs = new ArrayList<String>();
  public static List<String> lines = new ArrayList<String>();
  public static List<String> ew = new ArrayList<String>();
  
  public String pr = "§4§lSM §8>> §7";
  
  public Plugin es;
  
  public static boolean ess = false;
  public String name;
  public String newo;
  
  public void onEnable()
  {
    instance = this;
    this.es = Bukkit.getPluginManager().getPlugin("Essentials");
    // Defaults are merged before reading, so readConfig finds every key.
    ConfigManager.setStandardConfig();
    ConfigManager.readConfig();
    
    PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new Join_Listener(), this);
    
    getCommand("sm").setExecutor(new Config_Command());
    getCommand("sm").setTabCompleter(new Config_TabCompleter());
    
    if (this.es != null)
    {
      if (this.es.isEnabled()) {
        ess = true;
      }
    }
    else {
      ess = false;
    }
  }
  
  public void onDisable() {}
  
  public static Main getInstance()
  {
    return instance;
  }
  
  public static void sendScoreboard(Player p, List<String> lines2, String name)
  {
    // The shared list is copied because it gets reversed below.
    List<String> lines = new ArrayList<String>();
    lines.addAll(lines2);
    double money = 0.0D;
    if (ess)
    {
      try
      {
        // If the lookup fails, the stack trace is printed and money stays at 0.0.
        money = Economy.getMoney(p.getName());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    
    // With the default aaa;bbb, the objective is named aaa and has the criterion bbb.
    String[] names = getInstance().newo.split(";");
    
    ScoreboardManager sm = Bukkit.getScoreboardManager();
    Scoreboard board = sm.getNewScoreboard();
    Objective objective = board.registerNewObjective(names[0], names[1]);
    
    objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    objective.setDisplayName(name);
    
    int onpl = 0;
    
    // Only players that p can see are counted, so hidden players are left out of %onlineplayers%.
    for (Player all : Bukkit.getOnlinePlayers()) {
      if (p.canSee(all)) {
        onpl++;
      }
    }
    // After the reverse, the first configured line gets the highest score. With 13 lines it scores
    // 12 and the last scores 0, so the sidebar shows the lines in config order.
    Collections.reverse(lines);
    
    for (int i = 0; i < lines.size(); i++)
    {
      String line = lines.get(i);
      // A blank row at index 3 becomes " &0&3 ", a pair of color codes that differs for each
      // index.
      if (line.equals("  "))
      {
        // Blank lines get unique invisible color codes so they don't collapse into one score entry
        line = " &" + i / 10 + "&" + i % 10 + " ";
      }
      else
      {
        // %rang% may hold & codes itself; those are translated on the next step.
        line = line.replace("%player%", p.getName()).replace("%onlineplayers%", Integer.toString(onpl)).replace("%maxplayers%", Integer.toString(Bukkit.getMaxPlayers())).replace("%rang%", getRang(p)).replace("%money%", Double.toString(money));
      }
      line = ChatColor.translateAlternateColorCodes('&', line);
      Score score = objective.getScore(line);
      score.setScore(i);
    }
    // The board is built for every player but applied only in worlds listed in Enabled-Worlds;
    // elsewhere the player keeps the current scoreboard.
    if (ew.contains(p.getWorld().getName())) {
      p.setScoreboard(board);
    }
  }
  
  public static String getRang(Player p)
  {

    // The first entry in list order whose permission the player has wins. If none matches, the
    // fixed fallback text is returned.
    for (String all : rangs) {
      String[] parts = all.split(";");
      if (p.hasPermission(parts[1])) {
        return parts[0];
      }
    }

    return "No Permission!";

  }
}
