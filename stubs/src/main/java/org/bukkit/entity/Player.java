// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final long firstPlayed;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;

	public Player(String name, Location location, long firstPlayed){
		this.name = name;
		this.location = location;
		this.firstPlayed = firstPlayed;
	}

	public String getName(){
		return name;
	}

	public Location getLocation(){
		return location.clone();
	}

	public boolean teleport(Location location){
		this.location = location.clone();
		return true;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public ItemStack getItemInHand(){
		return inventory.getItemInHand();
	}

	public long getFirstPlayed(){
		return firstPlayed;
	}

	public void sendMessage(String message){
		Bukkit.getServer().print("to " + name + ": " + message);
	}

	public boolean isOp(){
		return Bukkit.getServer().ops.contains(name);
	}

	public boolean hasPermission(String node){
		return Bukkit.getServer().perms.getOrDefault(name, Collections.<String>emptySet()).contains(node);
	}

	public void sendBlockChange(Location loc, int material, byte data){
		Bukkit.getServer().print("block change to " + name + ": " + loc + " -> " + material + ":" + data);
	}

	public void kickPlayer(String message){
		Bukkit.getServer().print("kick " + name + ": " + message);
		Bukkit.getServer().quit(this);
	}
}
