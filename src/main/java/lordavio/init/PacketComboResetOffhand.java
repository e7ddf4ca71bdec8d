package lordavio.init;

import java.util.function.Supplier;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The packet carries no data: the server resets the combo count of the sender's off-hand stack.
 */
public class PacketComboResetOffhand {
    public PacketComboResetOffhand() {
    }

    public PacketComboResetOffhand(PacketBuffer buf) {
    }

    public void toBytes(PacketBuffer buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Only an off-hand stack with Combo has its "combo" tag zeroed.
        ctx.get().enqueueWork(() -> {
            if(ctx.get() != null && ctx.get().getSender() != null) {
                ItemStack itemStack = ctx.get().getSender().func_184592_cb();
                if(EnchantmentHelper.func_77506_a(Enchants.COMBO.get(), itemStack) > 0)
                    itemStack.func_196082_o().func_74768_a("combo", 0);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
