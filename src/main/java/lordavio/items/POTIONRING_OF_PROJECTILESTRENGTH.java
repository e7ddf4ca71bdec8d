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

public class POTIONRING_OF_PROJECTILESTRENGTH extends Item implements ICurioItem {

    public POTIONRING_OF_PROJECTILESTRENGTH(Properties properties) {
        super(properties);
    }




    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity,
                          ItemStack stack) {


        PlayerEntity player = (PlayerEntity) livingEntity;

        // Client ticks are skipped entirely, including the default curio tick.
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasProjectileStrength = player.func_70644_a(RHEffects.PROJECTILE_STRENGTH.get());
            if (!playerhasProjectileStrength){
                // Amplifier 0 is level I; it lasts 200 ticks, with no ambient flag and no
                // particles, and returns on the next server tick after it runs out.
                player.func_195064_c(new EffectInstance(RHEffects.PROJECTILE_STRENGTH.get(), 200, 0, false, false));
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Only this one item is checked, so wearing any other ring never blocks it.
        Item item = Items.POTIONRING_OF_PROJECTILESTRENGTH.get().getItem();
        boolean hasitem = CuriosApi.getCuriosHelper().findEquippedCurio(item, livingEntity).isPresent();
        if (hasitem) {
            return false;
        }
        return defaultInstance.canEquip(identifier, livingEntity);

    }


}
