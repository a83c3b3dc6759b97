/*
 * Keeps the plugin settings in a YAML file under ./plugins/ScoreManager and copies them into
 * fields of Main. setStandardConfig merges the default ranks, sidebar lines, title, objective spec
 * and enabled worlds into the file. readConfig must run after it, so that every key it reads
 * exists. Each call loads the file from disk again instead of caching it.
 */
package de.SelviTra.scoreboardManager.configmanager;

import de.SelviTra.scoreboardManager.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager
{
  public static File getConfigFile()
  {
    // Creating the directory here lets save() succeed on a first start; the returned config.yml
    // may not exist yet.
    File dir = new File("./plugins/ScoreManager/");
    if (!dir.isDirectory()) {
      dir.mkdirs();
    }
    return new File("./plugins/ScoreManager/config.yml");
  }
  
  public static FileConfiguration getConfigFileConfiguration()
  {
    return YamlConfiguration.loadConfiguration(getConfigFile());
  }
  
  public static void setStandardConfig()
  {
    // Values already in the file are loaded first, and copyDefaults(true) fills in only the
    // missing keys, so user edits survive the save.
    FileConfiguration cfg = getConfigFileConfiguration();
    cfg.options().copyDefaults(true);
    
    // Each entry is display text and a permission joined by ';'. Main.getRang returns the first
    // entry in this order whose permission the player holds, so higher ranks must come first.
    List<String> rangs = new ArrayList<String>();
    rangs.add( "&4&lOwner;sb.owner");
    rangs.add("&4&lAdmin;sb.admin");
    rangs.add("&c&lSrMod;sb.srmod");
    rangs.add("&b&lDev;sb.dev");
    rangs.add("&c&lMod;sb.mod");
    rangs.add("&a&lSup;sb.sup");
    rangs.add("&e&lBuilder;sb.builder");
    rangs.add("&3&lYTuber+;sb.ytuberplus");
    rangs.add("&3&lYTuber;sb.ytuber");
    rangs.add("&d&lVIP;sb.vip");
    rangs.add("&4&lLegende;sb.legende");
    rangs.add("&6&lPremium+;sb.premiumplus");
    rangs.add("&6&lPremium;sb.premium");
    rangs.add("&8&lPlayer;sb.player");
    
    cfg.addDefault("Config.Rangs.rangs", rangs);
    
    // A row of exactly two spaces marks a blank sidebar row; the placeholders are filled per
    // player in Main.sendScoreboard.
    List<String> lines = new ArrayList<String>();
    
    lines.add("  ");
    lines.add("&7Name");
    lines.add("&e%player%");
    lines.add("  ");
    lines.add("&7Rang");
    lines.add("&e%rang%");
    lines.add("  ");
    lines.add("&7Money");
    lines.add("&e%money%&7€");
    lines.add("  ");
    lines.add("&7Online");
    lines.add("&e%onlineplayers%&7/&e%maxplayers%");
    lines.add("  ");
    
    
    cfg.addDefault("Config.Scoreboard.scoreboard.Name", "&4&lYourServer");
    // Split on ';' into the objective name and criterion each time a scoreboard is built, so the
    // value must contain a ';'.
    cfg.addDefault("Config.Scoreboard.scoreboard.NewObject", "aaa;bbb");
    cfg.addDefault("Config.Scoreboard.scoreboard.Lines", lines);
    
    List<String> ew = new ArrayList<String>();
    
    ew.add("world");
    
    cfg.addDefault("Config.Worlds.worlds.Enabled-Worlds", ew);
    
    try
    {
      cfg.save(getConfigFile());
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  @SuppressWarnings("unchecked")
  public static void readConfig()
  {
    FileConfiguration cfg = getConfigFileConfiguration();
    
    Main.lines = (List<String>) cfg.getList("Config.Scoreboard.scoreboard.Lines");
    
    // Only the title is color-translated here; sidebar lines are translated on each render, after
    // placeholder substitution.
    Main.getInstance().name = ChatColor.translateAlternateColorCodes('&', cfg.getString("Config.Scoreboard.scoreboard.Name"));
    
    Main.rangs = (List<String>) cfg.getList("Config.Rangs.rangs");
    
    Main.ew = (List<String>) cfg.getList("Config.Worlds.worlds.Enabled-Worlds");
    
    Main.getInstance().newo = cfg.getString("Config.Scoreboard.scoreboard.NewObject");
  }
}
