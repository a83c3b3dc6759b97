// Stand-in for Bukkit's Player: name, world, granted permissions and scoreboard.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player
  extends CommandSender
{
  public World world;
  public Set<String> permissions = new HashSet<String>();
  public Scoreboard scoreboard;
  
  public Player(String name, World world)
  {
    super(name);
    this.world = world;
  }
  
  public World getWorld()
  {
    return world;
  }
  
  public boolean hasPermission(String name)
  {
    // Only added names count; Bukkit also applies permission defaults and operator status.
    return permissions.contains(name);
  }
  
  public boolean canSee(Player player)
  {
    return true;
  }
  
  public void setScoreboard(Scoreboard scoreboard)
  {
    this.scoreboard = scoreboard;
  }
}
