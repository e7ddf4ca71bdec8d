/*
 * A worn stone that adds two attribute modifiers while equipped, keeps Effects.field_76430_j on
 * the wearer, and halves one kind of incoming damage. onEquip adds speed_bonus and
 * knockack_resist_bonus under uuid and knockback_uuid, and onUnequip removes modifiers built with
 * the same ids, so the two methods must stay in step. curioTick refreshes the effect. A static
 * hurt handler halves damage whose source is DamageSource.field_76379_h when the hurt player wears
 * the stone.
 */
package lordavio.items;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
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
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GREATER_INERTIA_STONE extends Item implements ICurioItem{

    public GREATER_INERTIA_STONE(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

        // Four fixed lines appear whatever the key state, ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_1"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_2"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_3"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_4"));

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) livingEntity;
        // Effect work and the default tick run only when func_201670_d() returns false.
        if(!player.field_70170_p.func_201670_d()){
            boolean playerhasJumpBoost = player.func_70644_a(Effects.field_76430_j);
            // Added only when absent, for 40 ticks at amplifier 1 with flags true and false; a
            // running effect is left to expire before the next refresh.
            if(!playerhasJumpBoost){
                player.func_195064_c(new EffectInstance(Effects.field_76430_j, 40, 1, true, false));
            }

            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    /**
     * Generated once at class load, so each add and its matching remove within one run share an
     * id.
     */
    public static final UUID uuid = UUID.randomUUID();
    public static final UUID knockback_uuid = UUID.randomUUID();


    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // MULTIPLY_TOTAL with 0.5 scales the final value by 1.5, so 0.1 becomes 0.15 when no other
        // modifiers apply.
        player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(uuid, "speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // ADDITION adds 0.25 to the base before any multipliers, so a base of 0 becomes 0.25.
        player.func_110148_a(Attributes.field_233820_c_).func_233767_b_(new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.25, AttributeModifier.Operation.ADDITION));


        // Then hands the equip on to the four-argument onEquip overload.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // Each removed modifier repeats the id, name, amount and operation used in onEquip.
        player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(uuid, "speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233820_c_).func_111124_b(new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.25, AttributeModifier.Operation.ADDITION));

        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @SubscribeEvent
    @Deprecated
    public static void modifyFallDamageTaken(LivingHurtEvent event) {
        // Only a hurt player is checked, because the stone's wearer is the one taking the damage.
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.GREATER_INERTIA_STONE.get().getItem(), player).isPresent();
            // Computed in double and cast back: an 8-point hit becomes 4.0.
            float damage = (float) (event.getAmount() * 0.5);

            if(isEquipped){
                // Compared by reference, so only that exact shared DamageSource instance is
                // halved; any other source object passes through unchanged.
                if (event.getSource() == DamageSource.field_76379_h){
                    event.setAmount(damage);
                }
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
        // With no stone worn, the decision falls to the default curio instance.
        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
