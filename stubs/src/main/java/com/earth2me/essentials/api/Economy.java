// Stand-in for Essentials' economy: balances by player name.
package com.earth2me.essentials.api;

import java.util.HashMap;
import java.util.Map;

public class Economy
{
  private static Map<String, Double> balances = new HashMap<String, Double>();
  
  public static double getMoney(String name) throws Exception
  {
    if (!balances.containsKey(name)) {
      // Unknown names throw plain Exception; Essentials throws UserDoesNotExistException.
      throw new Exception("No account: " + name);
    }
    return balances.get(name);
  }
  
  public static void setMoney(String name, double balance)
  {
    balances.put(name, balance);
  }
}
