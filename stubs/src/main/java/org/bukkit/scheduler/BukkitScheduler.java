// Stand-in for Bukkit's scheduler: a delayed task runs once that many ticks have passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
  private long ticks;
  private Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
  
  public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay)
  {
    tasks.put(task, ticks + delay);
  }
  
  public void tick()
  {
    ticks++;
    for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
      if (tasks.get(task) <= ticks)
      {
        tasks.remove(task);
        task.run();
      }
    }
  }
}
