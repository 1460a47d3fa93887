/*
 * Marks offline players' locations by sending a block of id GlobalV.blockid to the commanding
 * player's client only. showAll marks every player whose location can be read. showfilter marks
 * only players whose span between first and last play is within the given minutes. A failure for
 * one player is swallowed and that player is skipped, so the final count is the number of blocks
 * sent.
 */
package me.jallezo.bukkit.pgu.cmds;

import me.jallezo.bukkit.pgu.GlobalV;
import me.jallezo.bukkit.pgu.ImprovedOfflinePlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class show {

	@SuppressWarnings("deprecation")
	public void showAll(CommandSender sender) {

		sender.sendMessage(ChatColor.GREEN + "[PGU] Showing...");

		int c = 0;

		for (OfflinePlayer ofp : Bukkit.getOfflinePlayers()) {

			try {

				ImprovedOfflinePlayer iop = new ImprovedOfflinePlayer(ofp);
				Location loc = iop.getLocation();

				// A console sender fails this cast for every player, so it gets "Loaded 0
				// Locations." rather than an error.
				Player p = (Player) sender;

				try {

					// The change exists only on this client with data 0, which is why hide must
					// kick the player to restore real blocks.
					p.sendBlockChange(loc, GlobalV.blockid, (byte) 0);
					c++;

				} catch (Exception e) {
				}

			} catch (Exception e) {
			}

		}

		sender.sendMessage(ChatColor.GREEN + "[PGU] Loaded " + c
				+ " Locations.");

	}

	@SuppressWarnings("deprecation")
	public void showfilter(CommandSender sender, String[] args) {

		long time;
		try {
			// Minutes to milliseconds: 30 gives 1,800,000. The long literal makes the product
			// long, so large inputs don't overflow int.
			time = Integer.valueOf(args[1]) * 60000L;
		} catch (NumberFormatException e) {
			sender.sendMessage(ChatColor.GREEN
					+ "[PGU] You have to enter a second argument (Max. played time in minutes).");
			return;
		}

		int c = 0;

		for (OfflinePlayer ofp : Bukkit.getOfflinePlayers()) {

			try {

				ImprovedOfflinePlayer iop = new ImprovedOfflinePlayer(ofp);
				Location loc = iop.getLocation();

				Player p = (Player) sender;

				// First to last join counts as played time. First at 0 ms and last at 1,500,000 ms
				// is 25 minutes, which passes a 30-minute filter.
				long timem = ofp.getLastPlayed() - ofp.getFirstPlayed();

				if (timem <= time) {

					try {

						p.sendBlockChange(loc, GlobalV.blockid, (byte) 0);
						c++;

					} catch (Exception e) {
					}

				}

			} catch (Exception e) {
			}

		}

		    sender.sendMessage(ChatColor.GREEN + "[PGU] Loaded " + c
				    + " Locations with max. played time " + args[1] + " minutes.");

	}

}
