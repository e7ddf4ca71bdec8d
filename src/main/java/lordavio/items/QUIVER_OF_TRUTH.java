/*
 * Raises the arrow damage dealt by a player who wears this quiver, shows a translated tooltip, and
 * lets a wearer equip only one quiver. The class subscribes to the Forge event bus, so the static
 * handler runs on every LivingHurtEvent, whether or not a quiver instance exists. On each hit it
 * looks up the attacker's curios to see whether the quiver is equipped.
 */
package lordavio.items;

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

        // The quiver's own line is added before the base tooltip lines.
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.quiver_of_truth"));

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @SubscribeEvent
    @Deprecated
    // Arrows shot by a player wearing the quiver deal 25% more damage
    public static void modifyDamageDealtByArrow(LivingHurtEvent event) {
        Entity attacker = event.getSource().func_76346_g(); //getEntity(): Gets the entity responsible for this damage, if any.

        // If no entity is responsible for the damage, or the attacker is not a player, the event
        // is left unchanged.
        if (attacker != null && attacker instanceof PlayerEntity){

        PlayerEntity player = (PlayerEntity) attacker;

        // Both conditions must hold: the source is flagged as a projectile and its direct entity
        // is an arrow. Any other projectile, and any melee hit, keeps its normal damage.
        if (event.getSource().func_76352_a() && event.getSource().func_76364_f() instanceof AbstractArrowEntity) { //func_76352_a == .isProjectile

            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.QUIVER_OF_TRUTH.get().getItem(), player).isPresent();

            if (isEquipped) {
                    // Example: an 8-point arrow hit becomes 8 × 1.25 = 10, and that value replaces
                    // the event's damage.
                    float damage = (float) (event.getAmount() * 1.25);
                    event.setAmount(damage);

            }
        }
    }}
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Equipping fails whenever a quiver is already worn, so one wearer can never stack two.
        Item Quiver = Items.QUIVER_OF_TRUTH.get().getItem();
        boolean hasQuiver = CuriosApi.getCuriosHelper().findEquippedCurio(Quiver, livingEntity).isPresent();
        if (hasQuiver) {
            return false;
        }
        return defaultInstance.canEquip(identifier, livingEntity);
    }

}
