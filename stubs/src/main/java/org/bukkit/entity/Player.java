// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final long firstPlayed;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location, long firstPlayed){
		super(EntityType.PLAYER, location);
		this.name = name;
		this.firstPlayed = firstPlayed;
	}

	public String getName(){
		return name;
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

	/**
	 * Checks only the server's perms map and ignores op status, while in Bukkit an op holds every
	 * permission whose default is op.
	 */
	public boolean hasPermission(String node){
		return Bukkit.getServer().perms.getOrDefault(name, Collections.<String>emptySet()).contains(node);
	}

	public void sendBlockChange(Location loc, int material, byte data){
		Bukkit.getServer().print("block change to " + name + ": " + loc + " -> " + material + ":" + data);
	}

	public void setScoreboard(Scoreboard board){
		Bukkit.getServer().print("sidebar of " + name + ": " + board);
	}

	/** A real server sends the inventory to the client; here it is read with the console line `inv`. */
	public void updateInventory(){
	}

	public void kickPlayer(String message){
		Bukkit.getServer().print("kick " + name + ": " + message);
		Bukkit.getServer().quit(this);
	}
}
