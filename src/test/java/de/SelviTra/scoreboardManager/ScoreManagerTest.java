/*
 * Drives the plug-in through the stub console: each test deletes the config file, starts a fresh
 * server, plays verbs such as join, perm and chat, then checks the file, the sidebar and the
 * messages received. A sidebar list is the title, then "score text" lines from highest score down.
 */
package de.SelviTra.scoreboardManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Before;
import org.junit.Test;

import stubs.Console;

public class ScoreManagerTest
{
  File config = new File("./plugins/ScoreManager/config.yml");
  String pr = "§4§lSM §8>> §7";
  
  @Before
  public void fresh() throws Exception
  {
    config.delete();
    // start resets players, plug-ins and scheduler but not the console's messages, so they are
    // cleared here.
    Console.console.messages.clear();
    Console.start();
  }
  
  /**
   * Console.run ends each line with one scheduler tick.
   */
  void run(String... lines)
  {
    for (String line : lines) {
      Console.run(line);
    }
  }
  
  Player p(String name)
  {
    return Bukkit.players.get(name);
  }
  
  List<String> board(String name)
  {
    return Console.board(p(name));
  }
  
  String read() throws Exception
  {
    return Files.readString(config.toPath());
  }
  
  void edit() throws Exception
  {
    Files.writeString(config.toPath(), read().replace("YourServer", "Edited"));
  }
  
  @Test
  public void startWritesDefaultsAndKeepsEdits() throws Exception
  {
    assertTrue(read().contains("- '&4&lAdmin;sb.admin'"));
    edit();
    Console.start();
    run("join Alice");
    assertTrue(read().contains("Edited"));
    assertEquals("§4§lEdited", board("Alice").get(0));
  }
  
  @Test
  public void joinShowsTheSidebarToEveryone()
  {
    run("join Alice");
    // Index 0 is the title and index i holds score 13 - i, so 3 is the name, 6 the rank, 9 the
    // money and 12 the online count.
    assertEquals(Arrays.asList("§4§lYourServer", "12  §1§2 ", "11 §7Name", "10 §eAlice", "9  §0§9 ", "8 §7Rang", "7 §eNo Permission!", "6  §0§6 ", "5 §7Money", "4 §e0.0§7€", "3  §0§3 ", "2 §7Online", "1 §e1§7/§e20", "0  §0§0 "), board("Alice"));
    run("join Bob");
    assertEquals("1 §e2§7/§e20", board("Alice").get(12));
    assertEquals("10 §eBob", board("Bob").get(3));
  }
  
  @Test
  public void boardsRefreshAfterQuitSneakWorldChangeAndCommand()
  {
    // The quit event fires while Bob is still listed, yet Alice must show 1.
    run("join Alice", "join Bob", "quit Bob");
    assertEquals("1 §e1§7/§e20", board("Alice").get(12));
    run("perm Alice sb.vip", "sneak Alice");
    assertEquals("7 §e§d§lVIP", board("Alice").get(6));
    run("perm Alice sb.mod", "world Alice world");
    assertEquals("7 §e§c§lMod", board("Alice").get(6));
    // Granting directly and firing the preprocess event changes nothing until one tick passes, so
    // the refresh after a command is delayed.
    p("Alice").permissions.add("sb.admin");
    Bukkit.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(p("Alice")));
    assertEquals("7 §e§c§lMod", board("Alice").get(6));
    Bukkit.getScheduler().tick();
    assertEquals("7 §e§4§lAdmin", board("Alice").get(6));
  }
  
  @Test
  public void rankIsTheFirstListedPermission()
  {
    // Admin wins though sb.player was granted first: the default file lists sb.admin earlier, so
    // the file's order decides.
    run("join Alice", "perm Alice sb.player", "perm Alice sb.admin", "sneak Alice", "join Bob");
    assertEquals("7 §e§4§lAdmin", board("Alice").get(6));
    assertEquals("7 §eNo Permission!", board("Bob").get(6));
  }
  
  @Test
  public void moneyComesFromEssentialsElseZero() throws Exception
  {
    // Economy balances are static and survive start, so Carol keeps 12.5 below and only the
    // missing Essentials plug-in gives 0.0; Dave never got a balance.
    Console.start("essentials");
    run("money Carol 12.5", "join Carol", "join Dave");
    assertEquals("4 §e12.5§7€", board("Carol").get(9));
    assertEquals("4 §e0.0§7€", board("Dave").get(9));
    Console.start();
    run("join Carol");
    assertEquals("4 §e0.0§7€", board("Carol").get(9));
  }
  
  @Test
  public void boardIsSetOnlyInEnabledWorlds()
  {
    // The third word names the world; without it Console uses world.
    run("join Bob nether");
    assertTrue(board("Bob").isEmpty());
    run("world Bob world");
    List<String> shown = board("Bob");
    assertEquals("§4§lYourServer", shown.get(0));
    // Moving to nether after gaining VIP must leave Bob's board exactly as it was.
    run("perm Bob sb.vip", "world Bob nether");
    assertEquals(shown, board("Bob"));
  }
  
  @Test
  public void reloadReadsTheEditedFile() throws Exception
  {
    run("join Alice", "perm Alice sm.command.config");
    edit();
    run("chat Alice /sm config reload");
    assertEquals(Arrays.asList(pr + "Config has been reloaded"), p("Alice").messages);
    assertEquals("§4§lEdited", board("Alice").get(0));
  }
  
  @Test
  public void newWritesTheDefaultsAgain() throws Exception
  {
    run("join Alice", "perm Alice sm.command.config");
    edit();
    run("chat Alice /sm config new");
    assertEquals(Arrays.asList(pr + "Config has been reseted"), p("Alice").messages);
    assertTrue(read().contains("YourServer"));
    assertEquals("§4§lYourServer", board("Alice").get(0));
  }
  
  @Test
  public void misuseGivesHelpUsageOrRefusal()
  {
    // Help lines, then the plugin.yml usage that PluginCommand sends when the executor returns
    // false.
    List<String> help = Arrays.asList("§8----------§4§lSM§8----------", " ", "§4/sm config reload/new", " ", "§8----------§4§lSM§8----------", "/sm config reload|new");
    List<String> thrice = new ArrayList<String>();
    for (int i = 0; i < 3; i++) {
      thrice.addAll(help);
    }
    // Alice's three incomplete or unknown forms each give help; the last line has no verb, so the
    // console runs it.
    run("join Alice", "perm Alice sm.command.config", "chat Alice /sm", "chat Alice /sm foo", "chat Alice /sm config", "join Bob", "chat Bob /sm config reload", "/sm config reload");
    assertEquals(thrice, p("Alice").messages);
    assertEquals(Arrays.asList(pr + "You are missing the following right (§6sm.command.config§7)", "/sm config reload|new"), p("Bob").messages);
    assertEquals(Arrays.asList(pr + "You must be a player", "/sm config reload|new"), Console.console.messages);
  }
  
  @Test
  public void tabCompletesConfigThenReloadAndNew()
  {
    // Matching ignores case: "C" gives config, "Config" "n" gives new.
    assertEquals(Arrays.asList("config"), tab("C"));
    assertEquals(Arrays.asList("reload", "new"), tab("config", ""));
    assertEquals(Arrays.asList("new"), tab("Config", "n"));
    assertEquals(Arrays.asList(), tab("x"));
    assertEquals(Arrays.asList(), tab("config", "x"));
  }
  
  List<String> tab(String... args)
  {
    return Bukkit.commands.get("sm").tabComplete(Console.console, "sm", args);
  }
}
