// Bukkit 1.8.8 stand-in: PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                // Runs in registration order; Bukkit orders by priority.
                handlers.add(event -> {
                    try {
                        if (method.getParameterTypes()[0].isInstance(event)) {
                            method.invoke(listener, event);
                        }
                    } catch (ReflectiveOperationException x) {
                        System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + plugin.getName());
                        (x.getCause() == null ? x : x.getCause()).printStackTrace(System.out);
                    }
                });
            }
        }
    }

    public void callEvent(Event event) {
        for (Consumer<Event> handler : new ArrayList<>(handlers)) {
            handler.accept(event);
        }
        if (event instanceof Cancellable) {
            // Bukkit prints nothing for this.
            System.out.println(((Cancellable) event).isCancelled() ? "cancelled" : "allowed");
        }
    }
}
