// Stand-in for the Bukkit API: keeps the @EventHandler methods of listeners and calls them, lowest priority first.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<EventPriority, List<Consumer<Object>>> handlers = new EnumMap<>(EventPriority.class);

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                handlers.computeIfAbsent(handler.priority(), priority -> new ArrayList<>()).add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // A failing handler throws out of callEvent here, whereas Bukkit logs
                            // the failure and goes on to the other handlers.
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
    }

    public void callEvent(Object event) {
        for (List<Consumer<Object>> sameLevel : handlers.values()) {
            for (Consumer<Object> handler : sameLevel) {
                handler.accept(event);
            }
        }
    }
}
