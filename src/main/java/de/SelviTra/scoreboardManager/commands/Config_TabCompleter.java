/*
 * Suggests "config" for the first argument, then "reload" and "new" after config in any case,
 * keeping only those that start with the word being typed.
 */
package de.SelviTra.scoreboardManager.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class Config_TabCompleter
  implements TabCompleter
{
  public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args)
  {
    List<String> options = new ArrayList<String>();
    if (args.length == 1) {
      options.add("config");
    }
    if (args.length == 2 && args[0].toLowerCase().equals("config"))
    {
      options.add("reload");
      options.add("new");
    }
    List<String> result = new ArrayList<String>();
    for (String option : options) {
      // The options are lower case, so lowering only the typed word makes the prefix test ignore
      // case: "C" keeps "config".
      if (option.startsWith(args[args.length - 1].toLowerCase())) {
        result.add(option);
      }
    }
    return result;
  }
}
