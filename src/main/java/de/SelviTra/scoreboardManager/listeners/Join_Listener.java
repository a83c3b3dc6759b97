/*
 * Redraws sidebars whenever the data they show may have changed. On join, on quit and after any
 * player command it redraws every online player; on sneak or world change it redraws only the
 * acting player. The sneak and world-change handlers also set Main.ess once Essentials is present
 * and enabled, so balances are read from then on.
 */
package de.SelviTra.scoreboardManager.listeners;

import de.SelviTra.scoreboardManager.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class Join_Listener
  implements Listener
{
  @EventHandler
  public void onJoin(PlayerJoinEvent e)
  {
    for (Player all : Bukkit.getOnlinePlayers()) {
      Main.sendScoreboard(all, Main.lines, Main.getInstance().name);
    }
  }
  
  @EventHandler
  public void onQuit(PlayerQuitEvent e)
  {
    // Waiting one tick lets the quitting player drop out of getOnlinePlayers, so the online count
    // no longer includes them.
    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
    {
      @Override
      public void run()
      {
        for (Player all : Bukkit.getOnlinePlayers()) {
          Main.sendScoreboard(all, Main.lines, Main.getInstance().name);
        }
      }
    }, 1L);
  }
  
  @EventHandler
  public void onSneak(PlayerToggleSneakEvent e)
  {
    Player p = e.getPlayer();
    if (!Main.ess)
    {
      if ((Main.getInstance().es != null) && (Main.getInstance().es.isEnabled())) {
        Main.ess = true;
      }
    }
    Main.sendScoreboard(p, Main.lines, Main.getInstance().name);
  }
  
  @EventHandler
  public void onChange(PlayerChangedWorldEvent e)
  {
    Player p = e.getPlayer();
    // Essentials may be enabled after this plugin, so the check is repeated here until it succeeds
    // once.
    if (!Main.ess)
    {
      if ((Main.getInstance().es != null) && (Main.getInstance().es.isEnabled())) {
        Main.ess = true;
      }
    }
    Main.sendScoreboard(p, Main.lines, Main.getInstance().name);
  }
  
  @EventHandler
  public void onCommand(PlayerCommandPreprocessEvent e)
  {
    // The redraw runs one tick later so it shows the command's effects, including a /sm config
    // reload or new.
    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
    {
      @Override
      public void run()
      {
        for (Player all : Bukkit.getOnlinePlayers()) {
          Main.sendScoreboard(all, Main.lines, Main.getInstance().name);
        }
      }
    }, 1L);
  }
}
