/*
 * Keeps Globals.Mana in step with plugins/WitchCraft/mana.yml. On join the player's stored mana
 * (20 for a new name) is loaded and the sidebar refreshed; on quit the current value is written
 * back and the map entry removed.
 */
package me.jallezo.bukkit.Listeners;

import java.io.File;

import me.jallezo.bukkit.main.Config;
import me.jallezo.bukkit.main.Globals;
import me.jallezo.bukkit.main.SB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeave implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		Config config = new Config(new File("plugins/WitchCraft/mana.yml"));
		config.addDefault("Playermana." + p.getName(), 20);
		config.save();
		// addDefault has just filled any missing entry, so the cast sees the stored number or 20.
		Globals.Mana.put(p, (Integer) config.get("Playermana."+ p.getName()));
		new SB().update(p);
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		Config config = new Config(new File("plugins/WitchCraft/mana.yml"));
		config.set("Playermana."+p.getName(), Globals.Mana.get(p));
		config.save();
		Globals.Mana.remove(p);
	}
}
