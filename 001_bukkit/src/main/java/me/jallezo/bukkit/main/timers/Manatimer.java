/*
 * Regenerates mana. start schedules a task that, every 20 ticks, adds 1 to each online player's
 * Globals.Mana value while it is below cap(p), then refreshes that player's sidebar. The cap is 20
 * plus the number in each worn armour lore line that reads "+N Mana" once colours are stripped.
 */
package me.jallezo.bukkit.main.timers;

import me.jallezo.bukkit.main.Globals;
import me.jallezo.bukkit.main.SB;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Manatimer {

    // Every second each online player below their cap gains 1 mana.
    public void start() {
        // The first run comes after 20 ticks, then every 20.
        Bukkit.getScheduler().runTaskTimer(Globals.plugin, new Runnable() {
            
            @Override
            public void run() {
                for(Player p : Bukkit.getOnlinePlayers()){
                    if(Globals.Mana.containsKey(p) && Globals.Mana.get(p) < cap(p)){
                        Globals.Mana.put(p, Globals.Mana.get(p) + 1);
                        new SB().update(p);
                    }
                }
            }
        } , 20L , 20L);
    }
    
    // 20, plus the "+N Mana" in the lore of each armour piece worn.
    public int cap(Player p) {
        int cap = 20;
        for(ItemStack i : p.getInventory().getArmorContents()){
            if(i != null && i.getItemMeta().getLore() != null){
                for(String line : i.getItemMeta().getLore()){
                    String plain = ChatColor.stripColor(line);
                    if(plain.matches("\\+\\d+ Mana")){
                        // Takes the digits between '+' and the first space: "+7 Mana" adds 7,
                        // making the cap 27.
                        cap += Integer.parseInt(plain.substring(1, plain.indexOf(' ')));
                    }
                }
            }
        }
        return cap;
    }
    
}
