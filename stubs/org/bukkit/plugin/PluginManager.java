// Stand-in for the Bukkit API: permission nodes, event listeners, and enabling plug-ins.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, Permission> permissions = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void addPermission(Permission perm) {
		if (permissions.containsKey(perm.getName()))
			throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
		// Names stay as given, whereas Bukkit lowercases them.
		permissions.put(perm.getName(), perm);
	}

	public Permission getPermission(String name) {
		return permissions.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	// calls each @EventHandler method whose parameter takes the event
	public void callEvent(Object event) {
		for (Listener listener : listeners.keySet())
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Handler errors propagate here, whereas Bukkit logs them and calls the
						// remaining handlers.
						throw new RuntimeException(e);
					}
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	// onDisable, then the plug-in's listeners are dropped
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
		listeners.values().removeIf(p -> p == plugin);
	}
}
