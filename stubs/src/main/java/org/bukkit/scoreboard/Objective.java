// Stand-in for Bukkit's Objective: display slot, title and one score an entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective
{
  public Map<String, Score> scores = new LinkedHashMap<String, Score>();
  public DisplaySlot slot;
  public String displayName;
  
  public void setDisplaySlot(DisplaySlot slot)
  {
    this.slot = slot;
  }
  
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }
  
  public Score getScore(String entry)
  {
    scores.putIfAbsent(entry, new Score());
    return scores.get(entry);
  }
}
