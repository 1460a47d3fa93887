// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private YamlConfiguration config;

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

	public File getDataFolder(){
		return new File("plugins", name);
	}

	public YamlConfiguration getConfig(){
		if(config == null){
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveConfig(){
		try{
			getConfig().save(new File(getDataFolder(), "config.yml"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
