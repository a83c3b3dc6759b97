// Stand-in for Bukkit's FileConfiguration: dotted paths over nested maps, defaults copied in on save.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration
{
  protected Map<String, Object> values = new LinkedHashMap<String, Object>();
  private Map<String, Object> defaults = new LinkedHashMap<String, Object>();
  private boolean copyDefaults;
  
  /**
   * Unset paths give null here even with a default added; Bukkit returns the default.
   */
  public Object get(String path)
  {
    Object o = values;
    for (String key : path.split("\\.")) {
      o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
    }
    return o;
  }
  
  public String getString(String path)
  {
    Object o = get(path);
    return o == null ? null : o.toString();
  }
  
  public List<?> getList(String path)
  {
    Object o = get(path);
    return o instanceof List ? (List<?>) o : null;
  }
  
  @SuppressWarnings("unchecked")
  public void set(String path, Object value)
  {
    Map<String, Object> map = values;
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) {
      if (!(map.get(keys[i]) instanceof Map)) {
        map.put(keys[i], new LinkedHashMap<String, Object>());
      }
      map = (Map<String, Object>) map.get(keys[i]);
    }
    map.put(keys[keys.length - 1], value);
  }
  
  public void addDefault(String path, Object value)
  {
    defaults.put(path, value);
  }
  
  public Options options()
  {
    return new Options();
  }
  
  public void save(File file) throws IOException
  {
    for (String path : defaults.keySet()) {
      if (copyDefaults && get(path) == null) {
        set(path, defaults.get(path));
      }
    }
    DumperOptions o = new DumperOptions();
    o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    // Missing parent folders are not created here, unlike Bukkit's save.
    Files.writeString(file.toPath(), new Yaml(o).dump(values));
  }
  
  public class Options
  {
    public Options copyDefaults(boolean value)
    {
      copyDefaults = value;
      return this;
    }
  }
}
