/*
 * Carries no data: both constructors and toBytes are empty, so encoding and decoding stay matched
 * at zero bytes. When handled, queued work walks every slot index below func_70302_i_() of the
 * sender's field_71071_by and writes 0 under the "mortalitas" key of each stack whose
 * Enchants.Mortalitas level is above zero.
 */
package lordavio.init;

import cofh.lib.util.Utils;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketMortalitasReset {
    public PacketMortalitasReset() {
    }

    public PacketMortalitasReset(PacketBuffer buf) {
    }

    public void toBytes(PacketBuffer buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender is null when no player sent the packet, such as on the client, and the
            // loop is then skipped.
            if(ctx.get() != null && ctx.get().getSender() != null) {
                for (int i = 0; i < ctx.get().getSender().field_71071_by.func_70302_i_(); i++) {
                    ItemStack itemStack = ctx.get().getSender().field_71071_by.func_70301_a(i);
                    int lvl = Utils.getItemEnchantmentLevel(Enchants.Mortalitas.get(), itemStack);
                    if(lvl > 0)
                        itemStack.func_196082_o().func_74768_a("mortalitas", 0);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
