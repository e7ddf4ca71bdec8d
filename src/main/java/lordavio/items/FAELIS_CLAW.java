/*
 * A worn claw that raises its wearer's Attributes.field_233825_h_ attribute and makes melee hits
 * inflict the bleed effect. Equipping adds a 25 percent MULTIPLY_TOTAL modifier keyed by the
 * shared uuid field, and unequipping removes one built with that same uuid, so the two methods
 * must stay matched. The static attack handler applies bleed at amplifier 0, and again at
 * amplifier 1 when RING_OF_THE_FAELES is also worn. Only one claw may be worn at a time.
 */
package lordavio.items;

import com.lycanitesmobs.ObjectManager;
import com.lycanitesmobs.core.EffectBase;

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
public class FAELIS_CLAW extends Item implements ICurioItem{

    public FAELIS_CLAW(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {

            tooltip.add(new TranslationTextComponent("tooltip.lordavio.faelis_claw_shift"));

        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.faelis_claw"));

        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Generated once when the class loads, so every add and remove within a single run uses the
     * same id.
     */
    public static final UUID uuid = UUID.randomUUID();


    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // MULTIPLY_TOTAL with 0.25 scales the final value by 1.25, so a value of 4.0 with no other
        // modifiers becomes 5.0.
        player.func_110148_a(Attributes.field_233825_h_).func_233767_b_(new AttributeModifier(uuid, "attack_speed_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // After adding the modifier, hands the equip on to the four-argument overload.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // Built with the same uuid, name, amount and operation as the modifier added in onEquip.
        player.func_110148_a(Attributes.field_233825_h_).func_111124_b(new AttributeModifier(uuid, "attack_speed_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));

        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @SubscribeEvent
    @Deprecated
    public static void onPlayerAttackEntity(AttackEntityEvent event) {

        // Checked once per attack; both effect branches below depend on it.
        boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.FAELIS_CLAW.get().getItem(), event.getPlayer()).isPresent();

        if(isEquipped) {
            if (event.getTarget() instanceof LivingEntity) {
                // 200 ticks is ten seconds.
                EffectBase bleed = ObjectManager.getEffect("bleed");
                LivingEntity target = (LivingEntity) event.getTarget();
                target.func_195064_c(new EffectInstance(bleed, 200, 0));
            }
        }

        boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_FAELES.get().getItem(), event.getPlayer()).isPresent();
        // When the ring is also worn, the target receives both bleed instances: amplifier 0 first,
        // then amplifier 1.
        if(isEquipped && hasFaelesRing) {
            if (event.getTarget() instanceof LivingEntity) {
                EffectBase bleed = ObjectManager.getEffect("bleed");
                LivingEntity target = (LivingEntity) event.getTarget();
                // Same 200-tick duration as the plain hit; only the amplifier differs.
                target.func_195064_c(new EffectInstance(bleed, 200, 1));
            }
        }
    }

    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        Item Faelisclaw = Items.FAELIS_CLAW.get().getItem();
        boolean hasFaelisclaw = CuriosApi.getCuriosHelper().findEquippedCurio(Faelisclaw, livingEntity).isPresent();

        // Refuses any further claw while one is already worn; otherwise the default rule decides.
        if(hasFaelisclaw){
            return false;
        }
        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
