// Stand-in for the Bukkit server: the static state that the console sets up.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit
{
  public static PluginManager pluginManager = new PluginManager();
  public static BukkitScheduler scheduler = new BukkitScheduler();
  public static Map<String, Player> players = new LinkedHashMap<String, Player>();
  public static Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
  public static int maxPlayers = 20;
  
  public static PluginManager getPluginManager()
  {
    return pluginManager;
  }
  
  public static ScoreboardManager getScoreboardManager()
  {
    // Returns a new manager on each call, where Bukkit returns the server's single one.
    return new ScoreboardManager();
  }
  
  public static List<Player> getOnlinePlayers()
  {
    return new ArrayList<Player>(players.values());
  }
  
  public static int getMaxPlayers()
  {
    return maxPlayers;
  }
  
  public static BukkitScheduler getScheduler()
  {
    return scheduler;
  }
}
