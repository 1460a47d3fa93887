// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks, which the console line `tick N` gives. */
public class BukkitScheduler {

	private final List<BukkitTask> tasks = new CopyOnWriteArrayList<BukkitTask>();
	private long tick;

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period){
		BukkitTask t = new BukkitTask(task, tick + delay, period);
		tasks.add(t);
		return t;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay){
		return runTaskTimer(plugin, task, delay, 0);
	}

	/** One tick: runs each task that is due. */
	public void tick(){
		tick++;
		for(BukkitTask t : tasks){
			if(!t.cancelled && t.next <= tick){
				try{
					t.task.run();
				}catch(RuntimeException e){
					Bukkit.getServer().print("Task generated an exception: " + e);
				}
				t.next += t.period;
				t.cancelled |= t.period <= 0;
			}
			if(t.cancelled){
				tasks.remove(t);
			}
		}
	}
}
