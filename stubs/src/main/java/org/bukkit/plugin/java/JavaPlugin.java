// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;

	/** Called by the server with the name from plugin.yml, before onEnable. */
	public final void init(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
