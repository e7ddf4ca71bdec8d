/*
 * Defines a three-level enchantment that also accepts crossbows and, through a Forge hurt-event
 * handler, feeds a share of arrow damage back to the player. When a player-credited hit is
 * delivered by an arrow, the damage amount is scaled by a tenth per level of this enchantment on
 * the player and passed to func_70691_i.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LifestealArrow extends Enchantment {

    public LifestealArrow(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // func_77321_a is not overridden here, so this is 50 above the inherited value.
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    public boolean func_185261_e()
    {
        return true;
    }
    @Override
    public boolean func_230309_h_(){
        return true;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // Crossbow stacks are accepted outright; any other item defers to the superclass rule for
        // the type given to the constructor.
        return stack.func_77973_b() instanceof CrossbowItem || super.func_92089_a(stack);
    }

    @SubscribeEvent
    public static void modifyDamageDealtByArrow(LivingHurtEvent event) {

        Entity attacker = event.getSource().func_76346_g();
        // Only player attackers count, and the instanceof test also rules out a null attacker.
        if(attacker != null && attacker instanceof PlayerEntity){
            PlayerEntity player = (PlayerEntity) attacker;
            if(event.getSource().func_76364_f() instanceof AbstractArrowEntity){
                // The level is the higher of the two hands' when the hit lands, since the shot
                // has ended and the active hand no longer tells which hand fired the arrow.
                int level = EnchantmentHelper.func_185284_a(Enchants.LIFESTEAL.get(), player);

                if(level > 0){
                    // Ten percent of the damage amount per level: level 2 on an 8-point hit gives
                    // 8 × 0.2 = 1.6.
                    float heal = (float)(event.getAmount() * (level * 0.1));
                    player.func_70691_i(heal);
                }
            }
        }
    }
}
