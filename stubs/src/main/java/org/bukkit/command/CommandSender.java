// Stand-in for Bukkit's CommandSender: prints and keeps the messages it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
  public List<String> messages = new ArrayList<String>();
  private String name;
  
  public CommandSender(String name)
  {
    this.name = name;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void sendMessage(String message)
  {
    messages.add(message);
    System.out.println("[" + name + "] " + message);
  }
}
