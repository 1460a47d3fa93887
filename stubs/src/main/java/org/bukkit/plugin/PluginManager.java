// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}

	/** Hands the event to each @EventHandler method that takes it, in the order they were registered. */
	public void callEvent(Event event){
		for(Listener listener : listeners){
			for(Method m : listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					try{
						m.invoke(listener, event);
					}catch(InvocationTargetException | IllegalAccessException e){
						throw new RuntimeException("Could not pass event " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e.getCause());
					}
				}
			}
		}
	}
}
