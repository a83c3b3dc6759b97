// Stand-in for Bukkit's PluginManager: plug-ins by name, events dispatched to @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;

public class PluginManager
{
  public Map<String, Plugin> plugins = new HashMap<String, Plugin>();
  private List<Listener> listeners = new ArrayList<Listener>();
  
  public Plugin getPlugin(String name)
  {
    return plugins.get(name);
  }
  
  public void registerEvents(Listener listener, Plugin plugin)
  {
    // Ignores plugin; Bukkit rejects disabled plugins.
    listeners.add(listener);
  }
  
  public void callEvent(PlayerEvent event)
  {
    for (Listener listener : listeners) {
      for (Method m : listener.getClass().getMethods()) {
        if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
        {
          try
          {
            m.invoke(listener, event);
          }
          catch (ReflectiveOperationException e)
          {
            // Handler errors propagate here; Bukkit logs them and keeps calling other handlers.
            throw new RuntimeException(e.getCause());
          }
        }
      }
    }
  }
}
