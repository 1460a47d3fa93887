package me.jallezo.bukkit.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	private File file;
	private YamlConfiguration yaml;
	
	public Config(File file){
		this.file = file;
		yaml = YamlConfiguration.loadConfiguration(file);
	}
	// stores the value only where the path has none yet
	public void addDefault(String path, Object value){
		if(get(path) == null){
			set(path, value);
		}
	}
	public Object get(String path){
		return yaml.get(path);
	}
	public void set(String path, Object value){
		yaml.set(path, value);
	}
	// writes the file, creating its folder
	public void save(){
		try{
			yaml.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
