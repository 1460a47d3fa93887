// Stand-in for the Bukkit server, not part of the plugins: it loads each jar in ./plugins by its plugin.yml,
// then reads console lines from standard input until `stop` or the end of input. See README.md for the lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

import com.flowpowered.nbt.CompoundMap;
import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.DoubleTag;
import com.flowpowered.nbt.ListTag;
import com.flowpowered.nbt.LongTag;
import com.flowpowered.nbt.stream.NBTInputStream;
import com.flowpowered.nbt.stream.NBTOutputStream;

public class Server {

	public final Set<String> ops = new HashSet<String>();
	public final Map<String, Set<String>> perms = new HashMap<String, Set<String>>();
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, World> worlds = new LinkedHashMap<String, World>(Map.of("world", world));
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	/**
	 * A real server's times follow the wall clock. This one starts at the current time and moves
	 * 50 ms only for each tick line, so join and quit times follow ticks.
	 */
	private long clock = System.currentTimeMillis();

	private final CommandSender console = new CommandSender(){
		public String getName(){
			return "CONSOLE";
		}

		public void sendMessage(String message){
			print(message);
		}

		public boolean isOp(){
			return true;
		}

		public boolean hasPermission(String node){
			return true;
		}
	};

	public Server(PrintStream out){
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && server.run(line)){
		}
		server.stop();
	}

	/** Loads the plugin whose plugin.yml the loader holds, and enables it. */
	public void enable(ClassLoader loader){
		try{
			Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init((String) yml.get("name"));
			Map<?, ?> names = (Map<?, ?>) yml.get("commands");
			for(Object name : names == null ? Collections.emptySet() : names.keySet()){
				commands.put(name.toString().toLowerCase(), plugin);
			}
			plugins.add(plugin);
			print("Enabling " + plugin.getName());
			plugin.onEnable();
		}catch(Exception e){
			e.printStackTrace(out);
		}
	}

	/** Runs one console line; false for `stop`. */
	public boolean run(String line){
		String[] w = line.trim().split(" +");
		try{
			switch(w[0]){
			case "stop" -> {
				return false;
			}
			case "join" -> join(w[1]);
			case "quit" -> quit(player(w[1]));
			case "op" -> ops.add(w[1]);
			case "perm" -> perms.computeIfAbsent(w[1], name -> new HashSet<String>()).add(w[2]);
			case "tp" -> {
				Location to = location(w, 2);
				to.setWorld(w.length > 5 ? worlds.computeIfAbsent(w[5], World::new) : world);
				player(w[1]).teleport(to);
			}
			case "tick" -> {
				for(int i = Integer.parseInt(w[1]); i > 0; i--){
					clock += 50;
					scheduler.tick();
				}
			}
			case "spawn" -> world.spawnEntity(location(w, 2), EntityType.valueOf(w[1]));
			case "entities" -> {
				for(Entity e : world.getEntities()){
					print(e.toString());
				}
			}
			case "inv" -> {
				ItemStack[] items = player(w[1]).getInventory().getContents();
				for(int i = 0; i < items.length; i++){
					if(items[i] != null){
						print("inv " + w[1] + " " + i + ": " + items[i]);
					}
				}
				for(ItemStack item : player(w[1]).getInventory().getArmorContents()){
					if(item != null){
						print("inv " + w[1] + " worn: " + item);
					}
				}
			}
			case "give" -> player(w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2]), 1));
			case "hold" -> player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			case "set" -> {
				Block block = block(w, 1);
				block.setType(Material.valueOf(w[4]));
				block.setLines(w.length > 5 ? line.trim().split(" +", 6)[5].split("\\|") : new String[0]);
			}
			case "click" -> click(player(w[1]), block(w, 2));
			case "block" -> print("block " + w[1] + " " + w[2] + " " + w[3] + ": " + block(w, 1).getType());
			default -> {
				if(w.length < 2 || !w[1].startsWith("/")){
					throw new IllegalArgumentException("Unknown console line: " + line);
				}
				CommandSender sender = w[0].equals("console") ? console : player(w[0]);
				String[] args = line.substring(line.indexOf('/') + 1).trim().split(" +");
				JavaPlugin plugin = commands.get(args[0].toLowerCase());
				if(plugin == null){
					sender.sendMessage("Unknown command.");
				}else{
					plugin.onCommand(sender, new Command(args[0].toLowerCase()), args[0], Arrays.copyOfRange(args, 1, args.length));
				}
			}
			}
		}catch(Exception e){
			e.printStackTrace(out);
		}
		return true;
	}

	/** Disables the plugins, then saves the players online. */
	public void stop(){
		for(JavaPlugin plugin : plugins){
			try{
				plugin.onDisable();
			}catch(Exception e){
				e.printStackTrace(out);
			}
		}
		for(Player p : online.values()){
			save(p);
		}
	}

	public void print(String line){
		out.println(ChatColor.stripColor(line));
	}

	public Player[] getOnlinePlayers(){
		return online.values().toArray(new Player[0]);
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager(){
		return scoreboardManager;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public List<World> getWorlds(){
		return new ArrayList<World>(worlds.values());
	}

	public OfflinePlayer[] getOfflinePlayers(){
		List<OfflinePlayer> players = new ArrayList<OfflinePlayer>();
		String[] files = new File(world.getWorldFolder(), "players").list();
		for(String file : files == null ? new String[0] : files){
			if(file.endsWith(".dat")){
				players.add(getOfflinePlayer(file.substring(0, file.length() - 4)));
			}
		}
		return players.toArray(new OfflinePlayer[0]);
	}

	public OfflinePlayer getOfflinePlayer(final String name){
		final long[] played = played(name);
		return new OfflinePlayer(){
			public String getName(){
				return name;
			}

			public long getFirstPlayed(){
				return played[0];
			}

			public long getLastPlayed(){
				return played[1];
			}
		};
	}

	public void quit(Player p){
		pluginManager.callEvent(new PlayerQuitEvent(p));
		online.remove(p.getName());
		world.getEntities().remove(p);
		save(p);
		print(p.getName() + " left the game");
	}

	private Location location(String[] w, int i){
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	private Block block(String[] w, int i){
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	/** A right-click of the block with the held item; unless cancelled, armour in hand is worn and a button is pressed. */
	private void click(Player p, Block block){
		PlayerInteractEvent event = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block);
		pluginManager.callEvent(event);
		ItemStack[] armor = p.getInventory().getArmorContents();
		int slot = Arrays.asList(Material.LEATHER_BOOTS, Material.LEATHER_LEGGINGS, Material.LEATHER_CHESTPLATE, Material.LEATHER_HELMET).indexOf(p.getItemInHand().getType());
		if(!event.isCancelled() && slot >= 0 && armor[slot] == null){
			armor[slot] = p.getItemInHand();
			p.getInventory().setArmorContents(armor);
			p.getInventory().setItemInHand(null);
			print(p.getName() + " wears " + armor[slot]);
		}
		if(!event.isCancelled() && (block.getType() == Material.STONE_BUTTON || block.getType() == Material.WOOD_BUTTON)){
			print("button pressed at " + block.getLocation());
			// The button is powered only while the physics event runs and is released at once,
			// whereas in Minecraft a pressed button stays powered for a second or more.
			block.setPowered(true);
			try{
				pluginManager.callEvent(new BlockPhysicsEvent(block));
			}finally{
				block.setPowered(false);
			}
		}
	}

	private Player player(String name){
		if(!online.containsKey(name)){
			throw new IllegalArgumentException(name + " is not online");
		}
		return online.get(name);
	}

	private void join(String name){
		long first = played(name)[0];
		// Every join starts at 0 64 0 in the main world, ignoring the saved position a real server
		// restores. First played comes from the data file, or from the clock for a new name.
		Player p = new Player(name, new Location(world, 0, 64, 0), first == 0 ? clock : first);
		online.put(name, p);
		world.getEntities().add(p);
		print(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	private File dataFile(String name){
		return new File(world.getWorldFolder(), "players/" + name + ".dat");
	}

	/** First and last played times from the player's data file; 0 where there is none. */
	private long[] played(String name){
		if(!dataFile(name).exists()){
			return new long[2];
		}
		try(NBTInputStream in = new NBTInputStream(new FileInputStream(dataFile(name)))){
			CompoundMap times = ((CompoundTag) ((CompoundTag) in.readTag()).getValue().get("bukkit")).getValue();
			return new long[] { ((LongTag) times.get("firstPlayed")).getValue(), ((LongTag) times.get("lastPlayed")).getValue() };
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	private void save(Player p){
		Location l = p.getLocation();
		CompoundMap times = new CompoundMap();
		times.put(new LongTag("firstPlayed", p.getFirstPlayed()));
		times.put(new LongTag("lastPlayed", clock));
		CompoundMap data = new CompoundMap();
		data.put(new ListTag<DoubleTag>("Pos", DoubleTag.class, Arrays.asList(new DoubleTag("", l.getX()), new DoubleTag("", l.getY()), new DoubleTag("", l.getZ()))));
		data.put(new CompoundTag("bukkit", times));
		dataFile(p.getName()).getParentFile().mkdirs();
		try(NBTOutputStream nbt = new NBTOutputStream(new FileOutputStream(dataFile(p.getName())))){
			nbt.writeTag(new CompoundTag(p.getName(), data));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
