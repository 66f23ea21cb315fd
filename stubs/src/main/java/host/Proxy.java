// Stand-in for the BungeeCord proxy: answers "PlayerCount" requests.
package host;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class Proxy {
    public static void receive(Player carrier, String channel, byte[] message) {
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        // Answers only ALL, with this server's count; BungeeCord also answers named servers,
        // network-wide.
        if (!channel.equals("BungeeCord") || !in.readUTF().equals("PlayerCount") || !in.readUTF().equals("ALL")) {
            return;
        }
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF("PlayerCount");
        out.writeUTF("ALL");
        out.writeInt(Bukkit.getOnlinePlayers().size());
        Bukkit.getServer().getMessenger().dispatchIncomingMessage(carrier, channel, out.toByteArray());
    }
}
