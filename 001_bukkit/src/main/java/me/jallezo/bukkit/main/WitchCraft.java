/*
 * Plugin entry point: keeps player mana across restarts in plugins/WitchCraft/mana.yml, starts
 * timers and listeners, and handles the staff command. Enabling loads mana into Globals.Mana for
 * players already online and refreshes their scoreboards through SB. It then stores the plugin in
 * Globals for the spells' scheduled tasks, starts GeneralTimers and registers the JoinLeave and
 * Click listeners. Disabling writes each online player's current mana back. The staff command
 * hands out spell rods and armor, spawns a witch, and renames or adds lore to the held item.
 */
package me.jallezo.bukkit.main;

import de.ntcomputer.minecraft.controllablemobs.api.ControllableMob;
import de.ntcomputer.minecraft.controllablemobs.api.ControllableMobs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jallezo.bukkit.Listeners.Click;
import me.jallezo.bukkit.Listeners.JoinLeave;
import me.jallezo.bukkit.main.timers.GeneralTimers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Witch;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WitchCraft extends JavaPlugin{
		
	/**
	 * Only players online at shutdown are saved; each gets a default of 20 written first, then
	 * their value from Globals.Mana, with a save after each step.
	 */
	public void onDisable(){
		Config config = new Config(new File("plugins/WitchCraft/mana.yml"));
		for(Player p:Bukkit.getOnlinePlayers()){
			config.addDefault("Playermana." + p.getName(), 20);
			config.save();
			config.set("Playermana."+p.getName(), Globals.Mana.get(p));
			config.save();
		}
	
	}
	
	public void onEnable(){
		// This loop covers players online when the plugin enables, such as after a reload; mana is
		// read by player name from the same keys onDisable writes.
		for(Player p : Bukkit.getOnlinePlayers()){
			Config config = new Config(new File("plugins/WitchCraft/mana.yml"));
			config.addDefault("Playermana." + p.getName(), 20);
			config.save();
			// The stored value is cast to Integer, so each entry is expected to hold a whole
			// number.
			Globals.Mana.put(p, (Integer) config.get("Playermana."+ p.getName()));
			if(!Globals.Mana.containsKey(p)){
				Globals.Mana.put(p, 20);
			}
			new SB().update(p);
			
		
			
		}
		// Globals.plugin is set here, before the timers start; the spells schedule their delayed
		// tasks on it.
		new Globals(this);
		new GeneralTimers().startall();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinLeave(), this);
		pm.registerEvents(new Click(), this);
		
		
	}
	
	
	/**
	 * Returning true in every branch tells Bukkit the command was handled, so it never prints the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("staff")){
			// Senders that are not players, such as the console, get no reply.
			if(!(sender instanceof Player)){
				return true;
			}
			Player p = (Player) sender;
			// Each subcommand is checked separately; an unknown first argument does nothing, and
			// the help text shows only when no arguments are given.
			if(args.length > 0){
				if(args[0].equalsIgnoreCase("set")){
					if(p.hasPermission("witchcraft.set") || p.isOp()){
						p.sendMessage(ChatColor.BLUE + "[WitchCraft] " + ChatColor.WHITE + "Added all WitchCraft items in your inventory.");
						// The six blaze rods differ only in name and lore; the lore mana figures
						// match the costs the spell classes charge: 4 Lightning, 9 Liberator, 15
						// Shred, 30 Horde.
						ItemStack hail = new ItemStack(Material.BLAZE_ROD , 1);
						ItemMeta im = hail.getItemMeta();
						im.setDisplayName(ChatColor.YELLOW + "Arrow hail");
						im.setLore(Arrays.asList(ChatColor.GOLD + "Mana: 1"));
						hail.setItemMeta(im);
						p.getInventory().addItem(hail);
						
						ItemStack fireload = new ItemStack(Material.BLAZE_ROD , 1);
						ItemMeta im2 = fireload.getItemMeta();
						im2.setDisplayName(ChatColor.YELLOW + "Fire Load");
						im2.setLore(Arrays.asList(ChatColor.GOLD + "Mana: 2"));
						fireload.setItemMeta(im2);
						p.getInventory().addItem(fireload);
						
						ItemStack lightning = new ItemStack(Material.BLAZE_ROD , 1);
						ItemMeta im3 = lightning.getItemMeta();
						im3.setDisplayName(ChatColor.YELLOW + "Lightning Strike");
						im3.setLore(Arrays.asList(ChatColor.GOLD + "Mana: 4"));
						lightning.setItemMeta(im3);
						p.getInventory().addItem(lightning);
						
						ItemStack lib = new ItemStack(Material.BLAZE_ROD , 1);
						ItemMeta im4 = lib.getItemMeta();
						im4.setDisplayName(ChatColor.YELLOW + "Liberator");
						im4.setLore(Arrays.asList(ChatColor.GOLD + "Mana: 9" , ChatColor.GRAY + "Radius: 8"));
						lib.setItemMeta(im4);
						p.getInventory().addItem(lib);
						
						ItemStack shred = new ItemStack(Material.BLAZE_ROD , 1);
						ItemMeta im5 = shred.getItemMeta();
						im5.setDisplayName(ChatColor.YELLOW + "Shred");
						im5.setLore(Arrays.asList(ChatColor.GOLD + "Mana: 15" , ChatColor.GRAY + "Radius: 6"));
						shred.setItemMeta(im5);
						p.getInventory().addItem(shred);
						
						ItemStack horde = new ItemStack(Material.BLAZE_ROD , 1);
						ItemMeta im6 = horde.getItemMeta();
						im6.setDisplayName(ChatColor.YELLOW + "Horde");
						im6.setLore(Arrays.asList(ChatColor.GOLD + "Mana: 30" , ChatColor.GRAY + "Radius: 15"));
						horde.setItemMeta(im6);
						p.getInventory().addItem(horde);
						
						// All four armor pieces share this purple dye, RGB (145, 44, 238), and
						// carry their mana bonus as lore text.
						Color wizzardc = Color.fromRGB(145, 44, 238);
						ItemStack hat = new ItemStack(Material.LEATHER_HELMET , 1);
						LeatherArmorMeta hatm = (LeatherArmorMeta) hat.getItemMeta();
						hatm.setDisplayName(ChatColor.YELLOW + "Wizzard Hat");
						hatm.setLore(Arrays.asList(ChatColor.DARK_RED + "+3 Mana"));
						hatm.setColor(wizzardc);
						hat.setItemMeta(hatm);
						p.getInventory().addItem(hat);
						
						ItemStack skirt = new ItemStack(Material.LEATHER_LEGGINGS , 1);
						LeatherArmorMeta skirtm = (LeatherArmorMeta) skirt.getItemMeta();
						skirtm.setDisplayName(ChatColor.YELLOW + "Wizzard Skirt");
						skirtm.setLore(Arrays.asList(ChatColor.DARK_RED + "+6 Mana"));
						skirtm.setColor(wizzardc);
						skirt.setItemMeta(skirtm);
						p.getInventory().addItem(skirt);
						
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS , 1);
						LeatherArmorMeta bootsm = (LeatherArmorMeta) boots.getItemMeta();
						bootsm.setDisplayName(ChatColor.YELLOW + "Wizzard Boots");
						bootsm.setLore(Arrays.asList(ChatColor.DARK_RED + "+2 Mana"));
						bootsm.setColor(wizzardc);
						boots.setItemMeta(bootsm);
						p.getInventory().addItem(boots);
						
						ItemStack tunic = new ItemStack(Material.LEATHER_CHESTPLATE , 1);
						LeatherArmorMeta tunicm = (LeatherArmorMeta) tunic.getItemMeta();
						tunicm.setDisplayName(ChatColor.YELLOW + "Wizzard Tunic");
						tunicm.setLore(Arrays.asList(ChatColor.DARK_RED + "+7 Mana"));
						tunicm.setColor(wizzardc);
						tunic.setItemMeta(tunicm);
						p.getInventory().addItem(tunic);
						
						
						// updateInventory resends the inventory so the client shows the added
						// items.
						p.updateInventory();
					}else{
						p.sendMessage(ChatColor.BLUE + "[WitchCraft] " + ChatColor.WHITE + "No permission.");
					}
				}
				// Spawns a witch 10 blocks along +x from the player, then has it walk to that
				// player and target them.
				if(args[0].equalsIgnoreCase("horde") && (p.hasPermission("witchcraft.set") || p.isOp())){
					Location loc = p.getLocation().clone();
					loc.setX(loc.getX()+10);
					Witch witch = (Witch) p.getWorld().spawnEntity(loc , EntityType.WITCH);
					ControllableMob<Witch> controlledWitch = ControllableMobs.assign(witch);
					controlledWitch.getActions().moveTo(p.getLocation());
					controlledWitch.getActions().target(p, true);
					
					
				}
				// The remaining arguments are joined with single spaces, so /staff rename Big
				// Stick names the held item "Big Stick" in yellow.
				if(args[0].equalsIgnoreCase("rename") && args.length > 1 && (p.hasPermission("witchcraft.set") || p.isOp())){
					String name = args[1];
					for(int i = 2; i<args.length; i++){
						name = name + " " + args[i];
					}
					ItemStack i = p.getItemInHand();
					ItemMeta im = i.getItemMeta();
					im.setDisplayName(ChatColor.YELLOW + name);
					i.setItemMeta(im);
					
				}
				// The joined text goes through & color-code translation and is appended after any
				// existing lore lines, or starts a new list when the item has none.
				if(args[0].equalsIgnoreCase("addlore") && args.length > 1 && (p.hasPermission("witchcraft.set") || p.isOp())){
					String name = args[1];
					for(int i = 2; i<args.length; i++){
						name = name + " " + args[i];
					}
					ItemStack i = p.getItemInHand();
					ItemMeta im = i.getItemMeta();
					List<String> lore;
					if(im.getLore() != null){
					 lore = im.getLore();
					}else{
					 lore = new ArrayList<String>();
					}
					String wc = ChatColor.translateAlternateColorCodes('&', name);
					lore.add(wc);
					im.setLore(lore);
					i.setItemMeta(im);
					
					
				}
				
			}else{
				p.sendMessage(ChatColor.BLUE + "[WitchCraft] " + ChatColor.WHITE + "/staff set  -  Adds all items to your inventory.");
				p.sendMessage(ChatColor.BLUE + "[WitchCraft] " + ChatColor.WHITE + "     Permission: witchcraft.set");
			}
		}
		
		
		return true;
	}
}
