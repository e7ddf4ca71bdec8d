/*
 * Defines a Curios claw that adds a 25% attack-speed multiplier while worn and inflicts Lycanites
 * bleed on living targets the wearer attacks. Equipping and unequipping apply and remove a
 * MULTIPLY_TOTAL modifier with the same uuid, name and amount. Each then syncs the player and
 * passes on to the four-argument Curios callback. The attack handler gives a 200-tick bleed at
 * amplifier 0, plus a second one at amplifier 1 when the Ring of the Faeles is also worn. canEquip
 * turns away a second claw.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;
import com.github.clevernucleus.playerex.init.capability.AttributesCapability;
import com.lycanitesmobs.ObjectManager;
import com.lycanitesmobs.core.EffectBase;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FAELIS_CLAW extends Item implements ICurioItem {
    public FAELIS_CLAW(Item.Properties properties) { super(properties); }

    @OnlyIn(Dist.CLIENT)
    @Override
    public  void  func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.faelis_claw_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.faelis_claw"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * The apply and remove calls here must keep one shared value.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // MULTIPLY_TOTAL scales the final value, so an attack speed of 4 becomes 4 × 1.25 = 5.
        new AttributesCapability().applyModifier(player, PlayerAttributes.ATTACK_SPEED, new AttributeModifier(uuid, "attack_speed_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        EventHandler.sync(player);
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // This must match onEquip's uuid, name, 0.25 amount and operation so that the same
        // modifier is taken off.
        new AttributesCapability().removeModifier(player, PlayerAttributes.ATTACK_SPEED, new AttributeModifier(uuid, "attack_speed_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        EventHandler.sync(player);
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    // Applies bleed to the attacked target while the claw is equipped

    @Deprecated
    @SubscribeEvent
    public static void onPlayerAttackEntity(AttackEntityEvent event) {
        // Checked from the attacker's curios on every attack; targets that are not a LivingEntity
        // get no effect from either block.
        boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.FAELIS_CLAW.get().getItem(), event.getPlayer()).isPresent();
        if (isEquipped) {
            if (event.getTarget() instanceof LivingEntity) {
                // The bleed effect is looked up by name from ObjectManager on each hit.
                EffectBase bleed = ObjectManager.getEffect("bleed");
                LivingEntity target = (LivingEntity)event.getTarget();
                target.func_195064_c(new EffectInstance(bleed,200,0));
            }
        }


        // With the Ring of the Faeles also equipped, apply a stronger bleed
        boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_FAELES.get().getItem(), event.getPlayer()).isPresent();
        // This runs after the first block, so with both items the target receives the amplifier 0
        // effect and then the amplifier 1 effect within the same attack.
        if (isEquipped && hasFaelesRing) {
            if (event.getTarget() instanceof LivingEntity) {
                EffectBase bleed = ObjectManager.getEffect("bleed");
                LivingEntity target = (LivingEntity)event.getTarget();
                target.func_195064_c(new EffectInstance(bleed,200,1));
            }
        }
    }

    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Returns false while the wearer already has a claw in any curio slot, so the attack-speed
        // modifier cannot be applied twice; otherwise the slot's default rules decide.
        Item Faelisclaw = Items.FAELIS_CLAW.get().getItem();
        boolean hasFaelisclaw = CuriosApi.getCuriosHelper().findEquippedCurio(Faelisclaw, livingEntity).isPresent();
        if (hasFaelisclaw) {
            return false;
        }

        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
