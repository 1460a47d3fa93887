/*
 * Tests the PlayerGiveUps plugin: players leave at known positions after known play times, and
 * /pgu commands are then checked by the block changes and messages printed. restart builds a new
 * server over the same files, so settings and player data carry over.
 */
package me.jallezo.bukkit.pgu;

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
public class PlayerGiveUpsTest {

	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws IOException {
		for(String dir : new String[] { "plugins", "world" }){
			if(new File(dir).exists()){
				Files.walk(new File(dir).toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
			}
		}
		restart();
	}

	private void restart(){
		server = new Server(new PrintStream(out, true));
		// A new Server loses ops, permissions and online players; only the files remain.
		server.enable(getClass().getClassLoader());
	}

	private String run(String... lines){
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString();
	}

	/** Bob leaves at 10 70 -5 after one minute, Carol at 3 60 3 after five. */
	private void leave(){
		// One tick is 50 ms, so 1200 ticks is one minute and 6000 is five. Each quit writes the
		// position and the first and last played times to world/players.
		run("join Bob", "tp Bob 10 70 -5", "tick 1200", "quit Bob", "join Carol", "tp Carol 3 60 3", "tick 6000", "quit Carol", "join Alice");
	}

	@Test
	public void helpAndPermissions(){
		run("join Bob");
		assertTrue(run("Bob /pgu").contains("to Bob: [PGU] You don't have permission to use this plugin."));
		run("perm Bob pgu.use");
		assertTrue(run("Bob /pgu").contains("to Bob: /pgu show   -   Shows all offline locations"));
		assertTrue(run("Bob /pgu unknown").contains("to Bob: /pgu hide  -   Resets the blocks"));
		assertEquals("to Bob: [PGU] You don't have permission to set the block id.\n", run("Bob /pgu setblockid 20"));
		// The missing argument is reported before any permission check.
		assertEquals("to Bob: /pgu setblockid <id>\n", run("Bob /pgu setblockid"));
	}

	@Test
	public void setblockidSurvivesRestart(){
		run("join Alice", "op Alice");
		assertEquals("to Alice: [PGU] Successfully changed blockid.\n", run("Alice /pgu setblockid 20"));
		server.stop();
		restart();
		leave();
		// The id 20 is read back after the restart, so the shown blocks are 20:0.
		assertTrue(run("op Alice", "Alice /pgu show").contains("block change to Alice: 10 70 -5 -> 20:0"));
	}

	@Test
	public void showSendsTheBlockAtEachOfflineLocation(){
		leave();
		String shown = run("op Alice", "Alice /pgu show");
		// 89 is the default id from setDefaults, with data value 0.
		assertTrue(shown.contains("block change to Alice: 10 70 -5 -> 89:0"));
		assertTrue(shown.contains("block change to Alice: 3 60 3 -> 89:0"));
		assertTrue(shown.endsWith("to Alice: [PGU] Loaded 2 Locations.\n"));
	}

	@Test
	public void showfilterKeepsPlayersWithinTheMinutes(){
		leave();
		// Two minutes keep Bob, who played 1 minute, and drop Carol, who played 5.
		String shown = run("perm Alice pgu.use", "Alice /pgu showfilter 2");
		assertTrue(shown.contains("block change to Alice: 10 70 -5 -> 89:0"));
		assertFalse(shown.contains("3 60 3"));
		assertTrue(shown.contains("to Alice: [PGU] Loaded 1 Locations with max. played time 2 minutes."));
		assertTrue(run("Alice /pgu showfilter").contains("You have to enter a second argument"));
	}

	@Test
	public void hideKicksThePlayer(){
		// hide kicks the caller; replaceFirst drops the join message before comparing.
		assertEquals("kick Alice: [PGU] Resetting blocks. Please rejoin the server.\nAlice left the game\n", run("join Alice", "op Alice", "Alice /pgu hide").replaceFirst("Alice joined the game\n", ""));
	}
}
