/*
 * Tier II of the diamond skin ring: the same tick and equip logic, but the effect it adds has
 * amplifier 1. canEquip repeats ring I's two lookups, so whichever diamond skin ring goes on first
 * blocks the other.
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

public class POTIONRING_OF_DIAMONDSKINII extends Item implements ICurioItem {
    public POTIONRING_OF_DIAMONDSKINII(Properties properties) {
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
            boolean playerhasDiamondSkin = player.func_70644_a(RHEffects.DIAMOND_SKIN.get());
            // Only an absent effect is replaced. A DIAMOND_SKIN at amplifier 0 already on the
            // player stays until it runs out, and only then does this ring's amplifier 1 instance
            // take over.
            if (!playerhasDiamondSkin) {
                player.func_195064_c(new EffectInstance(RHEffects.DIAMOND_SKIN.get(), 200, 1, false, false));
            }

            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // A worn ring of either tier makes this return false before the Curios default rule is
        // asked.
        Item item = Items.POTIONRING_OF_DIAMONDSKIN.get().getItem();
        boolean hasitem = CuriosApi.getCuriosHelper().findEquippedCurio(item, livingEntity).isPresent();
        if (hasitem) {
            return false;
        }
        Item item2 = Items.POTIONRING_OF_DIAMONDSKIN_II.get().getItem();
        boolean hasitem2 = CuriosApi.getCuriosHelper().findEquippedCurio(item2, livingEntity).isPresent();
        if (hasitem2) {
            return false;
        }
        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
