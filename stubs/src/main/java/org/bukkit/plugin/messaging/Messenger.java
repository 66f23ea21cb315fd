// Bukkit 1.8.8 stand-in: Messenger.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {
    private final Set<String> outgoing = new HashSet<>();
    private final Map<String, PluginMessageListener> incoming = new HashMap<>();

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(plugin.getName() + " " + channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.contains(plugin.getName() + " " + channel);
    }

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // Keeps one listener per channel and ignores the plugin; Bukkit keeps them all.
        incoming.put(channel, listener);
    }

    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        if (incoming.containsKey(channel)) {
            incoming.get(channel).onPluginMessageReceived(channel, source, message);
        }
    }
}
