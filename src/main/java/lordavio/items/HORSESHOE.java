/*
 * Buffs two attributes of a horse while a player wearing LUCKY_HORSESHOE mounts it, and clears
 * them on dismount. onRide reads both attribute instances from the horse. On a mount with the
 * horseshoe it adds doubling modifiers under MODIFIER_UUID; on a mount without it, or on any
 * dismount, it removes them.
 */
package lordavio.items;

import com.cozary.nameless_trinkets.init.ModItems;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * onRide is an instance method and the class has no subscriber annotation, so it takes effect only
 * once an instance is registered on an event bus.
 */
public class HORSESHOE{

    /**
     * One id serves both modifiers: they sit on different attributes, and removal goes by this id.
     */
    public static final UUID MODIFIER_UUID = UUID.randomUUID();

    @Deprecated
    @SubscribeEvent
    public void onRide(EntityMountEvent event) {
        if (event.getEntityMounting() instanceof PlayerEntity && event.getEntityBeingMounted() instanceof AbstractHorseEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityMounting();
            AbstractHorseEntity horseEntity = (AbstractHorseEntity)event.getEntityBeingMounted();
            boolean hasHorseshoe = CuriosApi.getCuriosHelper().findEquippedCurio(ModItems.LUCKY_HORSESHOE.get(), player).isPresent();
            // Either instance may be null, and every use below checks for that first.
            ModifiableAttributeInstance jump = horseEntity.func_110148_a(Attributes.field_233830_m_);
            ModifiableAttributeInstance speed = horseEntity.func_110148_a(Attributes.field_233821_d_);



            if (event.isMounting()) {
                // buff horse
                if(hasHorseshoe) {
                    if (speed != null) {
                        // MULTIPLY_TOTAL with 1.0 doubles the final value, so 0.2 becomes 0.4 when
                        // no other modifiers apply.
                        speed.func_233767_b_(new AttributeModifier(MODIFIER_UUID, "speed", 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                    if (jump != null) {
                        jump.func_233767_b_(new AttributeModifier(MODIFIER_UUID, "jump", 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                }else {
                    // Mounting without the horseshoe clears a modifier left over from earlier, but
                    // only if func_111127_a finds it.
                    if (speed != null && speed.func_111127_a(MODIFIER_UUID) != null) {
                        speed.func_188479_b(MODIFIER_UUID);
                    }
                    if (jump != null && jump.func_111127_a(MODIFIER_UUID) != null) {
                        jump.func_188479_b(MODIFIER_UUID);
                    }
                }
            }
            // Dismounting removes both modifiers whether or not the horseshoe is worn.
            if (event.isDismounting()){
                // remove horse buffs
                if (speed != null && speed.func_111127_a(MODIFIER_UUID) != null) {
                    speed.func_188479_b(MODIFIER_UUID);
                }
                if (jump != null && jump.func_111127_a(MODIFIER_UUID) != null) {
                    jump.func_188479_b(MODIFIER_UUID);
                }
            }
        }
    }

}
