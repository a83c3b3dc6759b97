// Stand-in for Bukkit's JavaPlugin: enabled flag and the commands that plugin.yml declares.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin
  implements Plugin
{
  public boolean enabled;
  
  public boolean isEnabled()
  {
    return enabled;
  }
  
  public void onEnable()
  {
  }
  
  public PluginCommand getCommand(String name)
  {
    return Bukkit.commands.get(name);
  }
}
