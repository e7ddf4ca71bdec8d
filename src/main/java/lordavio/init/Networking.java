/*
 * Creates the mod's single SimpleChannel, lordavio:main, and registers its three packets, each
 * with an encoder, a decoding constructor and a handler. The mod's constructor calls
 * registerMessages once, before any packet can be sent.
 */
package lordavio.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's one channel. Each packet gets its own id, in the order registered here.
 */
public class Networking {
    /**
     * Both the client and the server acceptor require an exact match with this string, so a side
     * with any other version is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("lordavio", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerMessages() {
        // Ids follow the registration order: reset 0, main hand 1, off hand 2. Both sides must
        // register in the same order for the ids to match.
        int id = 0;
        INSTANCE.registerMessage(id++, PacketMortalitasReset.class, PacketMortalitasReset::toBytes, PacketMortalitasReset::new, PacketMortalitasReset::handle);
        INSTANCE.registerMessage(id++, PacketComboResetMainhand.class, PacketComboResetMainhand::toBytes, PacketComboResetMainhand::new, PacketComboResetMainhand::handle);
        INSTANCE.registerMessage(id++, PacketComboResetOffhand.class, PacketComboResetOffhand::toBytes, PacketComboResetOffhand::new, PacketComboResetOffhand::handle);
    }
}
