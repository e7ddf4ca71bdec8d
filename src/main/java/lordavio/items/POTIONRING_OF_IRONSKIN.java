/*
 * Curio ring that keeps RHEffects.IRON_SKIN at amplifier 0 on the wearer and allows only one iron
 * skin ring, of either tier, at a time. curioTick re-adds the effect where
 * field_70170_p.func_201670_d() is false. canEquip looks up both registered iron skin rings
 * through the Curios helper and defers to the default rule only when neither is worn.
 */
package lordavio.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;

import lordavio.effect.RHEffects;
import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class POTIONRING_OF_IRONSKIN extends Item implements ICurioItem {
    public POTIONRING_OF_IRONSKIN(Properties properties) {
        super(properties);
    }
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = (PlayerEntity)livingEntity;
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasIronSkin = player.func_70644_a(RHEffects.IRON_SKIN.get());
            // A 200-tick instance is added only when none is active, so the effect returns on the
            // tick after it lapses and fades at most 200 ticks after the ring comes off.
            if (!playerhasIronSkin) {
                player.func_195064_c(new EffectInstance(RHEffects.IRON_SKIN.get(), 200, 0, false, false));
            }

            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        Item item = Items.POTIONRING_OF_IRONSKIN.get().getItem();
        boolean hasitem = CuriosApi.getCuriosHelper().findEquippedCurio(item, livingEntity).isPresent();
        // Each check returns false early; the Curios default canEquip is reached only when no iron
        // skin ring of either tier is found.
        if (hasitem) {
            return false;
        }
        Item item2 = Items.POTIONRING_OF_IRONSKIN_II.get().getItem();
        boolean hasitem2 = CuriosApi.getCuriosHelper().findEquippedCurio(item2, livingEntity).isPresent();
        if (hasitem2) {
            return false;
        }
        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
