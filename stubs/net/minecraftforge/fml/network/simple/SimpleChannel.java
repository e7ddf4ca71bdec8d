// Stand-in for Forge (not rebuilt): a mod's channel; a message sent to the server is encoded, decoded and handled at once.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
    private final Map<Integer, Consumer<PacketBuffer>> receivers = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        encoders.put(messageType, (message, buf) -> {
            buf.writeInt(index);
            encoder.accept(messageType.cast(message), buf);
        });
        receivers.put(index, buf -> {
            // Every message gets the host's one local player as sender here; Forge gives the
            // player whose connection sent it.
            NetworkEvent.Context context = new NetworkEvent.Context(NetworkRegistry.localPlayer);
            messageConsumer.accept(decoder.apply(buf), () -> context);
        });
    }

    public <MSG> void sendToServer(MSG message) {
        PacketBuffer buf = new PacketBuffer();
        encoders.get(message.getClass()).accept(message, buf);
        receivers.get(buf.readInt()).accept(buf);
    }
}
