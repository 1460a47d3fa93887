/*
 * Sets GlobalV.blockid for immediate use and saves it under General.BlockID, so the next enable
 * loads the same id.
 */
package me.jallezo.bukkit.pgu.cmds;

import java.io.File;

import me.jallezo.bukkit.pgu.Config;
import me.jallezo.bukkit.pgu.GlobalV;

public class Settingcmds {

	public void blockid(Integer blockid) {

		new GlobalV();
		GlobalV.blockid = blockid;

		Config config = new Config(new File("plugins/PlayerGiveUps/config.yml"));

		config.set("General.BlockID", blockid);
		config.save();

	}

}
