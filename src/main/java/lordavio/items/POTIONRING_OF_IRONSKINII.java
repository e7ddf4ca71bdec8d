/*
 * Keeps a level II iron-skin effect on a player while this ring is worn, and refuses to equip it
 * next to another iron-skin ring. On each server tick, curioTick re-adds the effect whenever it is
 * missing. canEquip checks the wearer's curios before leaving the decision to the slot's default
 * rule.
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

public class POTIONRING_OF_IRONSKINII extends Item implements ICurioItem {
    public POTIONRING_OF_IRONSKINII(Properties properties) {
        super(properties);
    }




    /**
     * Returns true for every stack, so the ring always renders with the enchanted glint.
     */
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity,
                          ItemStack stack) {


        // The cast requires the wearer to be a player; any other LivingEntity throws
        // ClassCastException.
        PlayerEntity player = (PlayerEntity) livingEntity;

        // Client-side ticks do nothing here, not even the default curio tick.
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasIronSkin = player.func_70644_a(RHEffects.IRON_SKIN.get());
            if (!playerhasIronSkin){
                // Amplifier 1 is level II, and 200 ticks is ten seconds; ambient and particles are
                // both off.
                player.func_195064_c(new EffectInstance(RHEffects.IRON_SKIN.get(), 200, 1, false, false));
            }

            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }
    // Prevent the same ring to be used twice
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Both iron-skin tiers are checked, this one first and the second below, so wearing either
        // one blocks this ring.
        Item item = Items.POTIONRING_OF_IRONSKIN.get().getItem();
        boolean hasitem = CuriosApi.getCuriosHelper().findEquippedCurio(item, livingEntity).isPresent();
        if (hasitem) {
            return false;
        }
        else {Item item2 = Items.POTIONRING_OF_IRONSKIN_II.get().getItem();
            boolean hasitem2 = CuriosApi.getCuriosHelper().findEquippedCurio(item2, livingEntity).isPresent();
            if (hasitem2) {
                return false;
            }}
        return defaultInstance.canEquip(identifier, livingEntity);


    }

}
