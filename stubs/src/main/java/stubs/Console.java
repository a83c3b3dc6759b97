// Stand-in for the server's console: loads the plug-in from plugin.yml, then runs the verbs read from standard input.
package stubs;

import com.earth2me.essentials.api.Economy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class Console
{
  public static CommandSender console = new CommandSender("console");
  
  public static void main(String[] args) throws Exception
  {
    start(args);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      try
      {
        run(line);
      }
      catch (RuntimeException e)
      {
        System.out.println(e);
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  public static void start(String... args) throws Exception
  {
    Bukkit.pluginManager = new PluginManager();
    Bukkit.scheduler = new BukkitScheduler();
    Bukkit.players.clear();
    Bukkit.maxPlayers = 20;
    for (String arg : args) {
      if (arg.equals("essentials"))
      {
        JavaPlugin essentials = new JavaPlugin();
        essentials.enabled = true;
        Bukkit.pluginManager.plugins.put("Essentials", essentials);
      }
      else {
        Bukkit.maxPlayers = Integer.parseInt(arg);
      }
    }
    Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
    for (String name : commands.keySet()) {
      Bukkit.commands.put(name, new PluginCommand(commands.get(name).get("usage")));
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
    Bukkit.pluginManager.plugins.put((String) yml.get("name"), plugin);
    plugin.enabled = true;
    plugin.onEnable();
  }
  
  public static void run(String line)
  {
    String[] w = line.split(" ", 3);
    String rest = w.length > 2 ? w[2] : "world";
    Player p = w.length > 1 ? Bukkit.players.get(w[1]) : null;
    PluginManager pm = Bukkit.getPluginManager();
    switch (w[0])
    {
      case "join":
        p = new Player(w[1], new World(rest));
        Bukkit.players.put(w[1], p);
        pm.callEvent(new PlayerJoinEvent(p));
        break;
      case "quit":
        pm.callEvent(new PlayerQuitEvent(p));
        Bukkit.players.remove(w[1]);
        break;
      case "sneak":
        pm.callEvent(new PlayerToggleSneakEvent(p));
        break;
      case "world":
        p.world = new World(rest);
        pm.callEvent(new PlayerChangedWorldEvent(p));
        break;
      case "perm":
        p.permissions.add(rest);
        break;
      case "money":
        Economy.setMoney(w[1], Double.parseDouble(rest));
        break;
      case "chat":
        pm.callEvent(new PlayerCommandPreprocessEvent(p));
        command(p, rest, false);
        break;
      case "tab":
        command(p, rest, true);
        break;
      case "board":
        board(p);
        break;
      default:
        command(console, line, false);
    }
    // One tick per verb, whereas a server advances its scheduler about twenty times a second by
    // itself.
    Bukkit.getScheduler().tick();
  }
  
  static void command(CommandSender sender, String text, boolean tab)
  {
    // The first character is always cut off, so typed console commands need a leading slash or
    // other character, unlike a server console, which takes them without one.
    String[] words = text.substring(1).split(" ", tab ? -1 : 0);
    String[] args = Arrays.copyOfRange(words, 1, words.length);
    PluginCommand cmd = Bukkit.commands.get(words[0]);
    if (cmd == null) {
      sender.sendMessage("Unknown command");
    }
    else if (tab) {
      System.out.println(String.join(" ", cmd.tabComplete(sender, words[0], args)));
    }
    else {
      cmd.execute(sender, words[0], args);
    }
  }
  
  public static List<String> board(Player p)
  {
    List<String> lines = new ArrayList<String>();
    for (Objective o : p.scoreboard == null ? new ArrayList<Objective>() : p.scoreboard.objectives) {
      if (o.slot == DisplaySlot.SIDEBAR)
      {
        lines.add(o.displayName);
        List<String> entries = new ArrayList<String>(o.scores.keySet());
        entries.sort((a, b) -> o.scores.get(b).score - o.scores.get(a).score);
        for (String entry : entries) {
          lines.add(o.scores.get(entry).score + " " + entry);
        }
      }
    }
    System.out.println(lines.isEmpty() ? "no sidebar" : String.join("\n", lines));
    return lines;
  }
}
