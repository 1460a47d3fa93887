/*
 * Tests the WitchCraft plugin end to end. Each test enables it in a fresh org.bukkit.Server from
 * the stubs that prints into memory, feeds console lines through run, and checks the printed text
 * and the mana file. Every test first deletes the plugins and world folders and clears
 * Globals.Mana, because the files and that static map would otherwise carry over between tests.
 */
package me.jallezo.bukkit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plugin in the stand-in server on its own plugin.yml, in target/run.
 */
public class WitchCraftTest {

	/**
	 * run resets this before its lines, so out.toString() read after enable also shows what enable
	 * printed since the last run.
	 */
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private File mana = new File("plugins/WitchCraft/mana.yml");

	@Before
	public void start() throws IOException {
		for(String dir : new String[] { "plugins", "world" }){
			if(new File(dir).exists()){
				// Reverse order puts children before their parent, so each folder is already empty
				// when it is deleted.
				Files.walk(new File(dir).toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
			}
		}
		Globals.Mana.clear();
		server = new Server(new PrintStream(out, true));
	}

	private String run(String... lines){
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString();
	}

	private void saveMana(int alice){
		Config config = new Config(mana);
		config.set("Playermana.Alice", alice);
		config.save();
	}

	@Test
	public void manaOfPlayersOnlineIsLoadedOnEnableAndSavedOnDisable(){
		saveMana(7);
		run("join Alice", "join Bob");
		// The players joined before the plugin was enabled, so their mana must come from onEnable:
		// Alice's saved 7 and Bob's default 20.
		server.enable(getClass().getClassLoader());
		assertTrue(out.toString().contains("sidebar of Alice: [SIDEBAR Stats {Mana=7}]"));
		assertTrue(out.toString().contains("sidebar of Bob: [SIDEBAR Stats {Mana=20}]"));
		run("tick 20");
		server.stop();
		// Twenty ticks is one regeneration step, 7 to 8. The file holds 8 after stop, so disabling
		// the plugin saves the mana of online players.
		assertEquals(8, new Config(mana).get("Playermana.Alice"));
	}

	@Test
	public void joinLoadsManaAndLeaveSavesIt(){
		server.enable(getClass().getClassLoader());
		assertTrue(run("join Alice").contains("sidebar of Alice: [SIDEBAR Stats {Mana=20}]"));
		// The click casts with the held wand at a cost of 1. quit then saves 19 and removes Alice
		// from the map.
		run("op Alice", "Alice /staff set", "click Alice 5 63 5", "quit Alice");
		assertTrue(Globals.Mana.isEmpty());
		assertEquals(19, new Config(mana).get("Playermana.Alice"));
		assertTrue(run("join Alice").contains("{Mana=19}"));
	}

	@Test
	public void manaRegeneratesEachSecondUpToTheArmourCap(){
		server.enable(getClass().getClassLoader());
		run("join Alice", "op Alice", "Alice /staff set", "hold Alice 6", "click Alice 5 63 5");
		// The timer's first run is on the 20th tick, so 19 ticks print nothing.
		assertEquals("", run("tick 19"));
		assertTrue(run("tick 1").contains("{Mana=21}"));
		String regen = run("tick 100");
		// Slot 6 holds armour, so the click wears it instead of casting, which raises the cap.
		// Regeneration climbs from 21 and stops at 23, the cap with that piece worn.
		assertTrue(regen.endsWith("sidebar of Alice: [SIDEBAR Stats {Mana=23}]\n"));
	}

	@Test
	public void staffHelpSetRenameAndAddlore(){
		server.enable(getClass().getClassLoader());
		run("join Alice", "join Bob");
		assertTrue(run("Alice /staff").contains("to Alice: [WitchCraft] /staff set  -  Adds all items to your inventory."));
		assertEquals("to Bob: [WitchCraft] No permission.\n", run("Bob /staff set"));
		// The rename and addlore commands act on the held item; &c becomes a colour code, which
		// print strips.
		run("perm Alice witchcraft.set", "Alice /staff set", "hold Alice 2", "Alice /staff rename Big Stick", "Alice /staff addlore &cVery hot");
		String inv = run("inv Alice");
		assertTrue(inv.contains("inv Alice 2: 1 BLAZE_ROD \"Big Stick\" [Mana: 4, Very hot]"));
		assertTrue(inv.endsWith("inv Alice 9: 1 LEATHER_CHESTPLATE \"Wizzard Tunic\" [+7 Mana] colour 145,44,238\n"));
	}

	@Test
	public void hordeCommandSendsAWitchToThePlayer(){
		server.enable(getClass().getClassLoader());
		run("join Alice", "join Bob");
		// Without permission Bob gets no reply at all.
		assertEquals("", run("Bob /staff horde"));
		assertTrue(run("op Alice", "Alice /staff horde").contains("spawned WITCH at 10 64 0"));
		// The witch spawns 10 blocks from Alice, who joined at 0 64 0. At 0.5 blocks a tick it
		// reaches her in 20 ticks and then targets her.
		assertTrue(run("tick 20", "entities").contains("WITCH at 0 64 0 velocity 0.00 0.00 0.00 target Alice"));
	}

	/**
	 * An empty does matches any output, so only the mana left is checked.
	 */
	private void cast(int slot, int left, String does){
		String cast = run("hold Alice " + slot, "click Alice 5 63 5");
		assertTrue(cast, cast.contains("{Mana=" + left + "}") && cast.contains(does));
	}

	@Test
	public void eachWandCastsWithItsManaAndNothingWhenShort(){
		// 61 pays for every wand once, 1+2+4+9+15+30, which leaves 0 for the last check.
		saveMana(61);
		server.enable(getClass().getClassLoader());
		run("join Alice", "op Alice", "Alice /staff set", "set 5 63 5 STONE", "spawn PIG 6 64 5");
		cast(0, 60, "spawned ARROW at 5 73 5");
		// The eye height is 64 + 1.6 = 65.6, printed as block 65.
		cast(1, 58, "spawned FIREBALL at 0 65 0");
		cast(2, 54, "effect ENDER_SIGNAL at 5 64 5");
		assertEquals("lightning at 5 64 5\n", run("tick 32"));
		cast(3, 45, "");
		assertTrue(run("entities").contains("PIG at 6 64 5 velocity 2.63 0.66 2.19"));
		cast(4, 30, "");
		assertTrue(run("tick 62").contains("explosion at 6 82 5 power 4.0\n"));
		cast(5, 0, "spawned WOLF at 20 64 5");
		// With 0 mana the 30-cost wand does nothing and prints nothing.
		assertEquals("", run("hold Alice 5", "click Alice 5 63 5"));
	}
}
