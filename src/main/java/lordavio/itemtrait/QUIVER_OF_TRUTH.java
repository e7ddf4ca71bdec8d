/*
 * A quiver curio that raises by a quarter the damage its wearer deals with arrows, and that can be
 * worn only once at a time. The static hurt handler is registered on the Forge event bus through
 * the class annotation. On every hurt event it looks up whether the player who shot has the quiver
 * equipped. The item keeps no state of its own, and its tooltip method adds one line and runs only
 * on the client.
 */
package lordavio.itemtrait;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QUIVER_OF_TRUTH extends Item implements ICurioItem {

    public QUIVER_OF_TRUTH(Properties properties) {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // A single summary line, shown whether or not Shift is held, placed before whatever the
        // superclass adds.
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.quiver_of_truth"));
        super.func_77624_a (stack, worldIn, tooltip, flagIn);
    }


    @Deprecated
    @SubscribeEvent
    public static void modifyDamageDealtByArrow(LivingHurtEvent event){
        Entity attacker = event.getSource().func_76346_g();
        // Only damage whose ultimate source is a player goes on, so mob-fired arrows are never
        // boosted.
        if(attacker != null && attacker instanceof PlayerEntity ) {
            PlayerEntity player = (PlayerEntity)attacker;
            // The damage must be marked as projectile and its direct source must be an arrow
            // entity, so melee hits by the same player keep their normal damage.
            if(event.getSource().func_76352_a() && (event.getSource().func_76364_f() instanceof AbstractArrowEntity)) {
                boolean isEquipped = (CuriosApi.getCuriosHelper()).findEquippedCurio(Items.QUIVER_OF_TRUTH.get().getItem(), player).isPresent();
                if(isEquipped) {
                    // Multiplies by 1.25, so an arrow hit of 8 becomes 10.
                    float damage = (float)(event.getAmount() * 1.25);
                    event.setAmount(damage);
                }
            }
        }
    }

    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        Item Quiver = Items.QUIVER_OF_TRUTH.get().getItem();
        boolean hasQuiver = (CuriosApi.getCuriosHelper()).findEquippedCurio(Quiver, livingEntity).isPresent();
        if (hasQuiver) { return false; }
        return this.defaultInstance.canEquip(identifier, livingEntity);
    }
}
