/*
 * Plays a stored gate animation one step at a time. move reads the gate's status: 0 starts a
 * repeating task that walks forward from step 1, 1 starts one that walks back from the highest
 * step, and any other value moves nothing. Each tick clears the blocks of the current step to air
 * and places the blocks of the neighbouring step with their stored materials; when no neighbour
 * exists, the task cancels and stores the opposite resting status. During a run the status is 2,
 * so further triggers of that gate change nothing.
 */
package me.jallezo.bukkit.Gates;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class Open {
	private Config config;
	/**
	 * Block index within the step being read, shared by both loops of a tick and reset to 0 after
	 * each.
	 */
	int c;
	/**
	 * Current step number of the running gate, keyed by its name.
	 */
	HashMap<String, Integer> map = new HashMap<String, Integer>();
	HashMap<String, Integer> todel = new HashMap<String, Integer>();
	
	public void move(final String gatename, final Location loc){
		File gateFile = new File("plugins/CustomGates/"+ gatename +".yml");
		if(!isInGateFolder(gateFile)){
			return;
		}
		config = new Config(gateFile);
		
		// A gate saved without stop has no status and cannot be triggered.
		if(this.getConfiguration().get(gatename+".status")==null){
			return;
		}
		// The old status is read before 2 is written over it, and the branches below switch on
		// that old value.
		int s=(Integer) this.getConfiguration().get(gatename+".status");
		// status 2 marks the gate as currently moving
		this.getConfiguration().set(gatename+".status", 2);
        config.save();
        
		// With steps 1 to 3 stored, the first tick clears step 1 and builds step 2, the second
		// clears 2 and builds 3, and the third finds no step 4, cancels and sets status 1.
		if(s==0){
			this.getConfiguration().set(gatename+".status", 2);
	        config.save();
			 
			
			
			
			c=0;
			
			config = new Config(new File("plugins/CustomGates/"+ gatename +".yml"));
			map.put(gatename, 1);
			// each tick replaces the current step with the next one until no further step exists
			BukkitRunnable action = new BukkitRunnable() {
				  public void run() {
					  // Only block 0 of the next step is probed, so a step with no blocks ends the
					  // run even if later steps exist.
					  String path =gatename+".step"+(1+map.get(gatename))+"."+c+".";
					    if(getConfiguration().get(path+"x")!=null){
					    	path =gatename+".step"+map.get(gatename)+"."+c+".";
						    while(getConfiguration().get(path+"x")!=null){
						    	int x=(Integer) getConfiguration().get(path+"x");
						    	int y=(Integer) getConfiguration().get(path+"y");
						    	int z=(Integer) getConfiguration().get(path+"z");
						    	loc.setX(x);
						    	loc.setY(y);
						    	loc.setZ(z);
						    	// The passed location serves as a cursor; its coordinates are
						    	// overwritten for every block, and its world is kept when the
						    	// recorded one is not loaded.
						    	loc.setWorld(world(getConfiguration().get(path+"world"), loc.getWorld()));
						    	loc.getBlock().setType(Material.AIR);
						    	c++;
						    	
						    	path =gatename+".step"+map.get(gatename)+"."+c+".";
						    }
						    
						    map.put(gatename,(map.get(gatename)+1));
						    c=0;
						    path =gatename+".step"+map.get(gatename)+"."+c+".";
						    while(getConfiguration().get(path+"x")!=null){
						    	int x=(Integer) getConfiguration().get(path+"x");
						    	int y=(Integer) getConfiguration().get(path+"y");
						    	int z=(Integer) getConfiguration().get(path+"z");
						    	String mat=(String) getConfiguration().get(path+"mat");
						    	loc.setX(x);
						    	loc.setY(y);
						    	loc.setZ(z);
						    	loc.setWorld(world(getConfiguration().get(path+"world"), loc.getWorld()));
						    	// The material is looked up by the name that Gates stored from
						    	// getType.
						    	loc.getBlock().setType(Material.getMaterial(mat));
						    	c++;
						    	path =gatename+".step"+map.get(gatename)+"."+c+".";
						    }
						    c=0;
					    }else{
					    	cancel();
					    	getConfiguration().set(gatename+".status", 1);
							config.save();
					    }
				  }
			    	};
			 
			// The first tick runs after 16 game ticks, then every 16.
			action.runTaskTimer(Globals.plugin, 16, 16);
		}else if (s==1){
			this.getConfiguration().set(gatename+".status", 2);
	        config.save();
			c=0;
			config = new Config(new File("plugins/CustomGates/"+ gatename +".yml"));
			// Searching starts at 20, so steps above 20 are never reached when running backwards.
			map.put(gatename, 20);
			
			
			// search downwards for the highest stored step
			String path =gatename+".step"+map.get(gatename)+"."+c+".";
			
			// The search stops at step 1 even when step 1 has no blocks either.
			while(getConfiguration().get(path+"x")==null && map.get(gatename)>1){
				map.put(gatename,(map.get(gatename)-1));
				path =gatename+".step"+map.get(gatename)+"."+c+".";
			}
			
			
			
			BukkitRunnable action = new BukkitRunnable() {
				  public void run() {
					  // Probes the step below; when it is missing the gate is back at step 1, and
					  // status returns to 0.
					  String path =gatename+".step"+(map.get(gatename)-1)+"."+c+".";
					    if(getConfiguration().get(path+"x")!=null){
					    	path =gatename+".step"+map.get(gatename)+"."+c+".";
						    while(getConfiguration().get(path+"x")!=null){
						    	int x=(Integer) getConfiguration().get(path+"x");
						    	int y=(Integer) getConfiguration().get(path+"y");
						    	int z=(Integer) getConfiguration().get(path+"z");
						    	loc.setX(x);
						    	loc.setY(y);
						    	loc.setZ(z);
						    	loc.setWorld(world(getConfiguration().get(path+"world"), loc.getWorld()));
						    	loc.getBlock().setType(Material.AIR);
						    	c++;
						    	path =gatename+".step"+map.get(gatename)+"."+c+".";
						    }
						    map.put(gatename,(map.get(gatename)-1));
						    c=0;
						    path =gatename+".step"+map.get(gatename)+"."+c+".";
						    while(getConfiguration().get(path+"x")!=null){
						    	int x=(Integer) getConfiguration().get(path+"x");
						    	int y=(Integer) getConfiguration().get(path+"y");
						    	int z=(Integer) getConfiguration().get(path+"z");
						    	String mat=(String) getConfiguration().get(path+"mat");
						    	loc.setX(x);
						    	loc.setY(y);
						    	loc.setZ(z);
						    	loc.setWorld(world(getConfiguration().get(path+"world"), loc.getWorld()));
						    	loc.getBlock().setType(Material.getMaterial(mat));
						    	c++;
						    	path =gatename+".step"+map.get(gatename)+"."+c+".";
						    }
						    c=0;
					    }else{
					    	cancel();
					    	getConfiguration().set(gatename+".status", 0);
							config.save();
					    }
				  }
			    	};
			 
			action.runTaskTimer(Globals.plugin, 16, 16);
		}
	}
	public Config getConfiguration() {
		return config;
	}
	// the loaded world a block was recorded in, else the one given
	private static World world(Object recorded, World given){
		// Worlds are matched by their toString form, the same form Gates writes under .world.
		for(World w : Bukkit.getWorlds()){
			if(w.toString().equals(recorded)){
				return w;
			}
		}
		return given;
	}
	/**
	 * The same canonical-path check as in Gates, so a name resolving outside the gate folder moves
	 * nothing.
	 */
	private static boolean isInGateFolder(File f) {
		try {
			String base = new File("plugins/CustomGates").getCanonicalPath() + File.separator;
			return f.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
