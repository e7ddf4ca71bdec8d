/*
 * Curio item that raises the wearer's Attributes.field_233820_c_ value by 1.0 while worn and
 * cancels attacks whose source is DamageSource.field_76379_h. onEquip adds one AttributeModifier
 * keyed by the static knockback_uuid, and onUnequip takes it away again, so the two must stay
 * matched. canEquip keeps a second stone from adding the same key twice. The static
 * LivingAttackEvent handler is registered on the Forge bus by the class annotation and checks the
 * Curios slots on every attack against a player.
 */
package lordavio.items;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class INERTIA_NULL_STONE extends Item implements ICurioItem {
    public INERTIA_NULL_STONE(Properties properties) {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The _shift key replaces the plain one when func_231173_s_() is true; super runs
        // afterwards, so its lines come below.
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.inertia_stone_null_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.inertia_stone_null"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Generated once, when the class loads, with randomUUID. It stays fixed for the whole run and
     * is shared by every stone, but it differs from one run to the next.
     */
    public static final UUID knockback_uuid = UUID.randomUUID();
	@Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // The modifier adds 1.0 with Operation.ADDITION, so a base value of 0 becomes 1.0. The
        // name string is only a label; the UUID is what identifies the modifier.
        player.func_110148_a(Attributes.field_233820_c_).func_233767_b_(
                new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 1.0, AttributeModifier.Operation.ADDITION));
        // After the attribute change, the call is handed on to the four-argument onEquip overload.
        this.onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // A new AttributeModifier instance is passed for removal; it matches the one added in
        // onEquip through the shared knockback_uuid.
        player.func_110148_a(Attributes.field_233820_c_).func_111124_b(
                new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 1.0, AttributeModifier.Operation.ADDITION));
        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @SubscribeEvent
    @Deprecated
    public static void noFallDamage(LivingAttackEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.INERTIA_NULL_STONE.get().getItem(), player).isPresent();

            // The source is compared with ==, so only that exact DamageSource instance matches.
            // Cancelling a LivingAttackEvent stops the attack before any damage is applied.
            if (isEquipped && event.getSource() == DamageSource.field_76379_h) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Refuses a second stone while one is already worn, since both would add the modifier under
     * the same id; otherwise the default rule decides.
     */
    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        if (CuriosApi.getCuriosHelper().findEquippedCurio(this, livingEntity).isPresent()) {
            return false;
        }
        // When no stone is worn, the answer is whatever the Curios default instance returns for
        // this slot identifier.
        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
