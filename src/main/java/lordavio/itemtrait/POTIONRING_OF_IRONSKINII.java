/*
 * A second-tier ring curio that, while worn, keeps its player under level II iron skin and shows
 * the enchantment glint. It refuses to be equipped while either tier of iron skin ring is already
 * worn.
 */
package lordavio.itemtrait;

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
     * Always returns true, so every stack is drawn with the enchantment glint.
     */
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) livingEntity);
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasIronSkin = player.func_70644_a(RHEffects.IRON_SKIN.get());
            if(!playerhasIronSkin) { player.func_195064_c(new EffectInstance(RHEffects.IRON_SKIN.get(), 200, 1, false, false));}
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        Item item = Items.POTIONRING_OF_IRONSKIN.get().getItem();
        boolean hasitem = (CuriosApi.getCuriosHelper()).findEquippedCurio(item, livingEntity).isPresent();
        if (hasitem) { return false; }
        Item item2 = Items.POTIONRING_OF_IRONSKIN_II.get().getItem();
        boolean hasitem2 = (CuriosApi.getCuriosHelper()).findEquippedCurio(item2, livingEntity).isPresent();
        if (hasitem2) { return false; }
        return this.defaultInstance.canEquip(identifier, livingEntity);
    }
}
