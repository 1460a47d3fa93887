/*
 * Tests the Gates plugin by feeding console lines to a fresh org.bukkit.Server that start enables,
 * then reading its output and the gate files under plugins/CustomGates. record builds a two-step
 * gate named door, which most tests start from.
 */
package me.jallezo.bukkit.Gates;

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
public class GatesTest {

	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private File door = new File("plugins/CustomGates/door.yml");

	@Before
	public void start() throws IOException {
		for(String dir : new String[] { "plugins", "world" }){
			if(new File(dir).exists()){
				// Reverse order deletes files before the folders that hold them.
				Files.walk(new File(dir).toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
			}
		}
		server = new Server(new PrintStream(out, true));
		// The plugin is enabled before any test line, so players always join a running plugin.
		server.enable(getClass().getClassLoader());
	}

	private String run(String... lines){
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString();
	}

	/** Records the gate door: two stone blocks, then the same two as air; then closes it again. */
	private void record(){
		// Gold-hoe clicks in editor mode record the blocks of each step, and /gate next starts
		// step 2. After stop, the blocks are set back to stone so the gate starts closed with
		// status 0.
		run("join Alice", "op Alice", "give Alice GOLD_HOE", "Alice /gate create door", "set 5 64 0 STONE", "set 5 65 0 STONE",
				"click Alice 5 64 0", "click Alice 5 65 0", "Alice /gate next", "set 5 64 0 AIR", "set 5 65 0 AIR",
				"click Alice 5 64 0", "click Alice 5 65 0", "Alice /gate stop", "set 5 64 0 STONE", "set 5 65 0 STONE");
	}

	@Test
	public void helpNeedsCreatePermission(){
		run("join Alice", "op Alice", "join Bob");
		assertTrue(run("Alice /gate").contains("to Alice: /gate create <name>  -  Starts the editor mode."));
		assertTrue(run("Alice /gate help").contains("Line 3: Optional the needed permission."));
		assertEquals("", run("Bob /gate", "Bob /gate help"));
	}

	@Test
	public void recordingWritesEachStep(){
		// A name containing ../ gets only the usage reply; replaceFirst drops the join message
		// before comparing.
		assertEquals("to Alice: /gate create <name>\n", run("join Alice", "op Alice", "Alice /gate create ../../door").replaceFirst(".*joined.*\n", ""));
		record();
		Config gate = new Config(door);
		assertEquals("STONE", gate.get("door.step1.1.mat"));
		// Steps count from 1 and blocks within a step from 0 in click order, so step1.1 is the
		// second block, at y 65.
		assertEquals(65, gate.get("door.step1.1.y"));
		assertEquals("AIR", gate.get("door.step2.0.mat"));
		assertEquals(0, gate.get("door.status"));
	}

	@Test
	public void triggerMovesToTheLastStepAndBack(){
		record();
		assertEquals("to Alice: /gate trigger <Gate>\n", run("Alice /gate trigger"));
		// Thirty-two ticks let the move finish: the first trigger moves to the last step (air) and
		// sets status 1, and the second returns to step 1 and status 0.
		assertEquals("block 5 65 0: AIR\n", run("Alice /gate trigger door", "tick 32", "block 5 65 0"));
		assertEquals(1, new Config(door).get("door.status"));
		assertEquals("block 5 65 0: STONE\n", run("Alice /gate trigger door", "tick 32", "block 5 65 0"));
		assertEquals(0, new Config(door).get("door.status"));
	}

	/** The gate moves in the world it was recorded in, whoever triggers it, from wherever. */
	@Test
	public void triggerFromTheConsoleOrAnotherWorld(){
		record();
		assertEquals("block 5 65 0: AIR\n", run("console /gate trigger door", "tick 32", "block 5 65 0"));
		// Alice triggers from the nether, yet the block checked in the main world changes back.
		assertEquals("block 5 65 0: STONE\n", run("tp Alice 5 64 0 nether", "Alice /gate trigger door", "tick 32", "block 5 65 0"));
	}

	/** A gate that doesn't exist, or was stopped with no blocks, moves nothing and ends. */
	@Test(timeout = 10000)
	public void triggerOfAMissingOrEmptyGate(){
		run("join Alice", "op Alice", "Alice /gate create empty", "Alice /gate stop");
		// The test's 10-second timeout fails it if a trigger never returns. The empty gate's
		// status stays 0.
		assertEquals("", run("Alice /gate trigger nothing", "Alice /gate trigger empty", "tick 32", "Alice /gate trigger empty", "tick 32"));
		assertEquals(0, new Config(new File("plugins/CustomGates/empty.yml")).get("empty.status"));
	}

	@Test
	public void deleteRemovesTheGate(){
		record();
		assertEquals("to Alice: Gate deleted.\n", run("Alice /gate delete door"));
		assertFalse(door.exists());
		// A second delete finds no file.
		assertEquals("to Alice: Gate doesn't exist!\n", run("Alice /gate delete door"));
	}

	@Test
	public void buttonOverSignMovesTheGateForItsPermission(){
		record();
		// The sign's lines are split on '|' into [Gate], door and gate.use, and the sign sits
		// directly under the button.
		run("set 3 65 3 STONE_BUTTON", "set 3 64 3 SIGN_POST [Gate]|door|gate.use", "join Bob");
		// The cancelled click prints only the refusal, with no button press.
		assertEquals("to Bob: You don't have permission to use this gate.\n", run("click Bob 3 65 3"));
		// With gate.use the press goes through and opens the door after 32 ticks.
		assertTrue(run("perm Bob gate.use", "click Bob 3 65 3", "tick 32", "block 5 64 0").endsWith("block 5 64 0: AIR\n"));
	}
}
