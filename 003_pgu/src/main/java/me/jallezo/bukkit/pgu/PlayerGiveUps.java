/*
 * Plugin entry point that handles every /pgu command. On enable it applies config defaults and
 * copies General.BlockID into GlobalV.blockid, which the show commands read. A sender must be op
 * or hold pgu.use. The first argument picks setblockid, show, hide or showfilter, and any other or
 * missing argument prints the help. setblockid hands the parsed id to Settingcmds, show and
 * showfilter send client-side blocks through the show class, and hide kicks the player so the real
 * blocks come back.
 */
package me.jallezo.bukkit.pgu;

import java.io.File;

import me.jallezo.bukkit.pgu.cmds.Settingcmds;
import me.jallezo.bukkit.pgu.cmds.show;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerGiveUps extends JavaPlugin {

	public Plugin plugin;

	@Override
	public void onDisable() {

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onEnable() {

		Config config = new Config(new File("plugins/PlayerGiveUps/config.yml"));

		config.setDefaults();

		new GlobalV();

		// show reads this field for every block it sends, so it has to be set before any command
		// runs.
		GlobalV.blockid = (Integer) config.get("General.BlockID");

		getServer().getPluginManager();

		plugin = this;

	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		if (!(sender.isOp()) && !(sender.hasPermission("pgu.use"))) {

			sender.sendMessage(ChatColor.GREEN
					+ "[PGU] You don't have permission to use this plugin.");

		} else {

			if (command.getName().equalsIgnoreCase("pgu")) {

				if (args.length > 0) {

					// Each subcommand check is a separate if, so this flag is what lets only an
					// unmatched first argument fall through to the help.
					boolean contained = false;

					if (args[0].equalsIgnoreCase("setblockid")) {

						contained = true;

						if (args.length > 1) {

							// This is checked on top of pgu.use, so a pgu.use holder without
							// pgu.setblockid gets the refusal below.
							if (sender.hasPermission("pgu.setblockid")
									|| sender.isOp()) {

								Settingcmds scmds = new Settingcmds();
								// A non-numeric id gets the usage, before the config is touched.
								try {
									scmds.blockid(Integer.valueOf(args[1]));
								} catch (NumberFormatException e) {
									sender.sendMessage(ChatColor.GREEN
											+ "/pgu setblockid <id>");
									return true;
								}

								sender.sendMessage("[PGU] Successfully changed blockid.");

							} else {

								sender.sendMessage(ChatColor.GREEN
										+ "[PGU] You don't have permission to set the block id.");

							}

						} else {

							sender.sendMessage(ChatColor.GREEN
									+ "/pgu setblockid <id>");

						}
					}

					if (args[0].equalsIgnoreCase("show")) {

						contained = true;

						show s = new show();
						s.showAll(sender);

					}

					if (args[0].equalsIgnoreCase("hide")) {

						contained = true;

						// Shown blocks exist only on the client; rejoining reloads the real ones
						if (sender instanceof Player) {
							Player p = (Player) sender;
							p.kickPlayer("[PGU] Resetting blocks. Please rejoin the server.");
						}

					}

					if (args[0].equalsIgnoreCase("showfilter")) {

						contained = true;

						// Only the presence of the minutes argument is checked here;
						// show.showfilter parses it and answers a non-number itself.
						if (args.length > 1) {

							show s = new show();
							s.showfilter(sender, args);

						} else {

							sender.sendMessage(ChatColor.GREEN
									+ "[PGU] You have to enter a second argument (Max. played time in minutes).");

						}

					}

					if (contained == false)
						showHelp(sender);

				} else {

					showHelp(sender);

				}
			}
		}

		// Always true, so Bukkit never prints the command's registered usage text; every usage
		// hint comes from this method.
		return true;

	}

	public void showHelp(CommandSender sender) {

		// Two blank lines set the help apart from earlier chat.
		sender.sendMessage("");
		sender.sendMessage("");

		sender.sendMessage(ChatColor.DARK_RED
				+ "=============PlayerGiveUps - by Stone_Harper=============");
		sender.sendMessage(ChatColor.DARK_RED + "Commands");
		sender.sendMessage(ChatColor.BLUE + "/pgu   -   Shows help");
		sender.sendMessage(ChatColor.RED + "/pgu show   -   Shows all offline locations");
		sender.sendMessage(ChatColor.BLUE
				+ "/pgu showfilter <time in minutes>   -   Shows all offline player locations with max. <args> played time");
		sender.sendMessage(ChatColor.BLUE + "/pgu hide  -   Resets the blocks");
		sender.sendMessage(ChatColor.GOLD + "/pgu setblockid  -   Change the blockid");

	}

}
