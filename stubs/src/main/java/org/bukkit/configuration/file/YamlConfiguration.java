// Stand-in for Bukkit's YamlConfiguration: reads a YAML file, empty when there is none.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
  extends FileConfiguration
{
  @SuppressWarnings("unchecked")
  public static YamlConfiguration loadConfiguration(File file)
  {
    YamlConfiguration cfg = new YamlConfiguration();
    try (Reader in = Files.newBufferedReader(file.toPath()))
    {
      Object o = new Yaml().load(in);
      if (o instanceof Map) {
        cfg.values = (Map<String, Object>) o;
      }
    }
    catch (IOException e)
    {
      // No file yet: the configuration stays empty.
    }
    return cfg;
  }
}
