// Stand-in for the Bukkit API, not part of the plugins: dotted paths over SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()){
			try(Reader in = new FileReader(file)){
				Map<String, Object> map = new Yaml().load(in);
				if(map != null){
					config.root = map;
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return config;
	}

	/** This stand-in keeps no defaults, so there are none to copy. */
	public Options options(){
		return new Options();
	}

	public class Options {

		public Options copyDefaults(boolean value){
			return this;
		}
	}

	/**
	 * A nested section comes back as a plain Map and an empty path gives null in this stub, unlike
	 * Bukkit, which returns a ConfigurationSection for both.
	 */
	public Object get(String path){
		Object node = root;
		for(String key : path.split("\\.")){
			if(!(node instanceof Map)){
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for(int i = 0; i < keys.length - 1; i++){
			if(!(node.get(keys[i]) instanceof Map)){
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		if(value == null){
			node.remove(keys[keys.length - 1]);
		}else{
			node.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file)){
			new Yaml(options).dump(root, out);
		}
	}
}
