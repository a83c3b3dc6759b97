/*
 * Handles the plugin command for players who hold the sm.command.config permission. The subcommand
 * config new deletes the config file, rewrites the defaults and reloads them, and config reload
 * only rereads the file. Any other input prints a usage box. Both actions replace the values in
 * Main that every later scoreboard render reads.
 */
package de.SelviTra.scoreboardManager.commands;

import de.SelviTra.scoreboardManager.configmanager.ConfigManager;
import de.SelviTra.scoreboardManager.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Config_Command
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    
    // Console and other non-player senders are refused before any permission check.
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      
      if (p.hasPermission("sm.command.config"))
      {
        
        if (args.length > 0)
        {
          
          // Subcommands are lowercased before comparison, so CONFIG Reload matches as well.
          if (args[0].toLowerCase().equals("config"))
          {
            
            if (args.length > 1 && args[1].toLowerCase().equals("new"))
            {
              // Deleting the file first makes setStandardConfig start from an empty configuration,
              // so every key is written back with its default value.
              ConfigManager.getConfigFile().delete();
              ConfigManager.setStandardConfig();
              ConfigManager.readConfig();
              
              p.sendMessage(Main.getInstance().pr + "Config has been reseted");
              return true;
            }
            if (args.length > 1 && args[1].toLowerCase().equals("reload"))
            {
              ConfigManager.readConfig();
              p.sendMessage(Main.getInstance().pr + "Config has been reloaded");
              return true;
            }
            
            p.sendMessage("§8----------§4§lSM§8----------");
            p.sendMessage(" ");
            p.sendMessage("§4/sm config reload/new");
            p.sendMessage(" ");
            p.sendMessage("§8----------§4§lSM§8----------");
            // Returning false after the usage box also makes Bukkit print the command's usage
            // message.
            return false;
          }
          
          p.sendMessage("§8----------§4§lSM§8----------");
          p.sendMessage(" ");
          p.sendMessage("§4/sm config reload/new");
          p.sendMessage(" ");
          p.sendMessage("§8----------§4§lSM§8----------");
          return false;
        }
        
        p.sendMessage("§8----------§4§lSM§8----------");
        p.sendMessage(" ");
        p.sendMessage("§4/sm config reload/new");
        p.sendMessage(" ");
        p.sendMessage("§8----------§4§lSM§8----------");
        return false;
      }
      
      p.sendMessage(Main.getInstance().pr + "You are missing the following right (§6sm.command.config§7)");
      return false;
    }
    
    sender.sendMessage(Main.getInstance().pr + "You must be a player");
    return false;
  }
}
