// Stand-in for Bukkit's Scoreboard: holds its objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard
{
  public List<Objective> objectives = new ArrayList<Objective>();
  
  public Objective registerNewObjective(String name, String criteria)
  {
    // Name ignored; Bukkit rejects duplicate names.
    objectives.add(new Objective());
    return objectives.get(objectives.size() - 1);
  }
}
