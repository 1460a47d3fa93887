/*
 * Wraps one YAML file: get and set act in memory and only save writes to disk, printing the stack
 * trace on failure instead of throwing. setDefaults writes General.BlockID as 89 when it is
 * missing.
 */
package me.jallezo.bukkit.pgu;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private File file;
	private YamlConfiguration yaml;

	public Config(File file) {

		this.file = file;
		yaml = YamlConfiguration.loadConfiguration(file);

	}

	/**
	 * Glowstone (89) stands out wherever it is shown.
	 */
	public void setDefaults() {

		if (get("General.BlockID") == null) {

			set("General.BlockID", 89);
			save();

		}

	}

	public Object get(String path) {

		return yaml.get(path);

	}

	public void set(String path, Object value) {

		yaml.set(path, value);

	}

	/**
	 * Writes the file, creating its folder.
	 */
	public void save() {

		try {

			yaml.save(file);

		} catch (IOException e) {

			e.printStackTrace();

		}

	}

}
