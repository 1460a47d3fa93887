/*
 * Handles the /gate command: trigger and delete act on a named gate at once, while create, next
 * and stop form an editor session whose state lives in gname, gatestep and the static editorMode.
 * During a session each next or stop writes the blocks held in Globals.blocks under the current
 * step number and then empties that list, so the blocks picked between two commands make up one
 * step. Stop also writes a status of 0 and resets the session. Trigger, delete and create check
 * the gate file path built from the given name with isInGateFolder before using it.
 */
package me.jallezo.bukkit.Gates;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Gates extends JavaPlugin {

	public String gname;
	public static boolean editorMode;
	public int gatestep;
	Integer g;
	public final Click clickListener = new Click();
	/**
	 * Set by next and stop to the current gate's file, so getConfiguration returns null until one
	 * of them has run.
	 */
	private Config config;
	public void onDisable(){
		
	}
	public void onEnable(){
		getConfig().options().copyDefaults(true);
        saveConfig();
		PluginManager pm = getServer().getPluginManager();
		// Globals keeps this plugin in a static field that Open uses to schedule its timers, so
		// this must run before any gate can move.
		new Globals(this);
		pm.registerEvents(this.clickListener, this);
		pm.registerEvents(new RedstoneListener(), this);
		editorMode = false;
	}
	public void onReload(){};
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if (command.getName().equalsIgnoreCase("gate") && args.length >= 1 ){
			// Without the permission this branch is skipped with no message, and the command still
			// falls through to the create-permission block below.
			if(args[0].equalsIgnoreCase("trigger") && (sender.isOp() || sender.hasPermission("CGate.trigger"))){
				if( args.length >= 2){
					Open o=new Open();
					// A console sender has no location, so a location at the origin of the first
					// loaded world is passed; Open overwrites its coordinates and, when the
					// recorded world is loaded, its world.
					Location loc=sender instanceof Player ? ((Player)sender).getLocation() : new Location(Bukkit.getWorlds().get(0), 0, 0, 0);
					o.move(args[1], loc);
				}else{
					sender.sendMessage("/gate trigger <Gate>");
				}
			}
			if(args[0].equalsIgnoreCase("delete") && args.length >= 2){
				// Without op or CGate.delete the sender gets the usage line rather than an error.
				if(sender.isOp() || sender.hasPermission("CGate.delete")){
					File f=new File("plugins/CustomGates/"+args[1]+".yml");
					if(isInGateFolder(f) && f.exists()){
						f.delete();
						sender.sendMessage("Gate deleted.");
					}else{
						sender.sendMessage("Gate doesn't exist!");
					}
				}else{
					sender.sendMessage("/gate delete <Gate>");
				}
			}
		}
		
		// Reached on every /gate use, trigger and delete included; a sender without CGate.create
		// gets neither help nor editor commands, and true is still returned.
		if ( (sender.isOp() || sender.hasPermission("CGate.create"))){
			if(args.length > 0){
				if (command.getName().equalsIgnoreCase("gate") ){
					if(args[0].equalsIgnoreCase("help")){
						sender.sendMessage(ChatColor.DARK_RED + "Custom gates by Stonewright");
						sender.sendMessage("");
						sender.sendMessage(ChatColor.GOLD + "/gate create <name>  -  Starts the editor mode.");
						sender.sendMessage(ChatColor.GOLD + "/gate next  -  Goes to the next step of a gate.");
						sender.sendMessage(ChatColor.GOLD + "/gate stop  -  Finishes editor mode.");
						sender.sendMessage("");
						sender.sendMessage(ChatColor.GOLD + "1. Create a gate. 2. Rightclick every block that is involved with a gold hoe.");
						sender.sendMessage(ChatColor.GOLD + "3. Go to the next step, and build the gate how it should look at that step. 4. Do that for every step your gate should to.");
						sender.sendMessage(ChatColor.GOLD + "5. At the end, stop the mode. 6. Place a button, under the button a sign: Line 1: [Gate] Line 2: Name of the gate Line 3: Optional the needed permission.");
					}
					if(args[0].equalsIgnoreCase("create")){
						// The name must resolve inside the gate folder; a name such as ../other
						// fails the check and gets the usage line.
						if(args.length >= 2 && isInGateFolder(new File("plugins/CustomGates/"+ args[1] +".yml"))){
							sender.sendMessage(ChatColor.GOLD + "Started gating");
							editorMode = true;
							gname = args[1];
							// Steps count from 1, matching the step1 key that Open treats as the
							// starting shape of the gate.
							gatestep = 1;
						}else{
							sender.sendMessage("/gate create <name>");
						}
					}
					if(args[0].equalsIgnoreCase("next") && editorMode){
						sender.sendMessage(ChatColor.GOLD + "Next");
						config = new Config(new File("plugins/CustomGates/"+ gname +".yml"));
						// store every selected block as part of the current step
						for(int i=0;i<Globals.blocks.size();i++){
							// For gate door at step 2, the first picked block goes under
							// door.step2.0.x, .y, .z, .world and .mat; Open reads indices from 0
							// upward until one is missing, so they must stay consecutive.
							String path = gname+".step"+gatestep+"."+i+".";
							this.getConfiguration().addDefault(path+"x", Globals.blocks.get(i).getX());
				            this.getConfiguration().addDefault(path+"y", Globals.blocks.get(i).getY());
				            this.getConfiguration().addDefault(path+"z", Globals.blocks.get(i).getZ());
				            // The world is stored in its toString form, which Open.world compares
				            // against the loaded worlds.
				            this.getConfiguration().addDefault(path+"world", Globals.blocks.get(i).getWorld().toString());
				            this.getConfiguration().addDefault(path+"mat", Globals.blocks.get(i).getType().toString());
				            config.save();
						}
						gatestep++;
						// Clearing keeps the blocks of this step from being written again under
						// the next step number.
						Globals.blocks.clear();
					}
					if(args[0].equalsIgnoreCase("stop") && editorMode){
						config = new Config(new File("plugins/CustomGates/"+ gname +".yml"));
						for(int i=0;i<Globals.blocks.size();i++){
							String path = gname+".step"+gatestep+"."+i+".";
							this.getConfiguration().addDefault(path+"x", Globals.blocks.get(i).getX());
				            this.getConfiguration().addDefault(path+"y", Globals.blocks.get(i).getY());
				            this.getConfiguration().addDefault(path+"z", Globals.blocks.get(i).getZ());
				            this.getConfiguration().addDefault(path+"world", Globals.blocks.get(i).getWorld().toString());
				            this.getConfiguration().addDefault(path+"mat", Globals.blocks.get(i).getType().toString());
				            config.save();
						}
						// Status 0 tells Open that the gate stands at step 1, so the next trigger
						// runs forward.
						this.getConfiguration().addDefault(gname+".status",0);
						config.save();
						sender.sendMessage(ChatColor.GOLD + "Stopped");
						editorMode = false;
						gname = "";
						gatestep = 1;
						Globals.blocks.clear();
						return true;
					}
				}
			}else{
				// With no arguments, a permitted sender gets the help text.
				sender.sendMessage(ChatColor.DARK_RED + "Custom gates by Stonewright");
				sender.sendMessage("");
				sender.sendMessage(ChatColor.GOLD + "/gate create <name>  -  Starts the editor mode.");
				sender.sendMessage(ChatColor.GOLD + "/gate next  -  Goes to the next step of a gate.");
				sender.sendMessage(ChatColor.GOLD + "/gate stop  -  Finishes editor mode.");
				sender.sendMessage("");
				sender.sendMessage(ChatColor.GOLD + "1. Create a gate. 2. Rightclick every block that is involved with a gold hoe.");
				sender.sendMessage(ChatColor.GOLD + "3. Go to the next step, and build the gate how it should look at that step. 4. Do that for every step your gate should to.");
				sender.sendMessage(ChatColor.GOLD + "5. At the end, stop the mode. 6. Place a button, under the button a sign: Line 1: [Gate] Line 2: Name of the gate");
			}
		}
		return true;
	}
	public Config getConfiguration() {
			return config;
	}
	/**
	 * Compares canonical paths so that .. segments are resolved first, and the trailing separator
	 * keeps a sibling such as plugins/CustomGatesX from matching; an IOException counts as
	 * outside.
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
