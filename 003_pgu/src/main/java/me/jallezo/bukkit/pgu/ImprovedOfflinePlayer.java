package me.jallezo.bukkit.pgu;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

import com.flowpowered.nbt.CompoundMap;
import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.DoubleTag;
import com.flowpowered.nbt.ListTag;
import com.flowpowered.nbt.stream.NBTInputStream;

/**
 * Reads what the server saved of a player that is not online.
 */
public class ImprovedOfflinePlayer {

	private World world;
	private File file;

	public ImprovedOfflinePlayer(OfflinePlayer player) {

		world = Bukkit.getWorlds().get(0);
		file = new File(world.getWorldFolder(), "players/" + player.getName() + ".dat");

	}

	/**
	 * The position in the player's data file; throws when there is none.
	 */
	@SuppressWarnings("unchecked")
	public Location getLocation() throws IOException {

		NBTInputStream in = new NBTInputStream(new FileInputStream(file));

		try {

			CompoundMap data = ((CompoundTag) in.readTag()).getValue();
			List<DoubleTag> pos = ((ListTag<DoubleTag>) data.get("Pos")).getValue();

			return new Location(world, pos.get(0).getValue(), pos.get(1).getValue(), pos.get(2).getValue());

		} finally {

			in.close();

		}

	}

}
