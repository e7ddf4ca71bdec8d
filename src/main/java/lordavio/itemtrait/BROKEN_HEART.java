/*
 * Reacts to hurt events for wearers of the Bountiful Baubles broken heart or phylactery charm. A
 * large but survivable hit is cancelled and paid for by cutting maximum health instead. With the
 * charm, a player is also sent to spawn. The drain is held in one max-health modifier under
 * MODIFIER_UUID, which each absorbed hit replaces with a larger negative amount. Waking up removes
 * that modifier when the BROKEN_HEART_REGEN config is on.
 */
package lordavio.itemtrait;

import cursedflames.bountifulbaubles.common.config.Config;
import cursedflames.bountifulbaubles.common.item.ModItems;
import cursedflames.bountifulbaubles.common.item.items.ItemMagicMirror;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosApi;

public class BROKEN_HEART {
    /**
     * Identifies the single accumulated max-health drain; onDamage and onPlayerWake both look the
     * modifier up by this value.
     */
    public static final UUID MODIFIER_UUID = UUID.fromString("554f3929-4193-4ae5-a4da-4b528a89ca32");

    @SubscribeEvent
    @Deprecated
    public void onDamage(LivingHurtEvent event) {
        LivingEntity entity = event.getEntityLiving();

        if (CuriosApi.getCuriosHelper().findEquippedCurio(ModItems.broken_heart, entity).isPresent() || CuriosApi.getCuriosHelper().findEquippedCurio(ModItems.phylactery_charm, entity).isPresent()) {

            float damage = event.getAmount();
            float currentHealth = entity.func_110143_aJ();
            float xPercentHealth = currentHealth * 0.5F;
            float healthAfterDamage = currentHealth - damage;

            // Only hits of at least half the current health are absorbed, and only if health is
            // above 2 and the hit would leave at least 1. For example, 8 damage at 12 health
            // passes (8 ≥ 6, 4 left), while 5 damage at 12 health does not. The two further entity
            // checks also abort.
            if (damage < xPercentHealth || currentHealth <= 2 || !entity.func_70089_S() || healthAfterDamage < 1 || entity.func_233643_dh_()) {
                return;
            }

            ModifiableAttributeInstance maxHealth = entity.func_110148_a(Attributes.field_233818_a_);
            if (maxHealth == null) {
                return;
            }


            // The old amount is read and the old modifier removed first, because an attribute
            // keeps one modifier per UUID; the new modifier carries the running total.
            AttributeModifier modifier = maxHealth.func_111127_a(MODIFIER_UUID);
            double prevMaxHealthDamage = 0D;
            if (modifier != null) {
                prevMaxHealthDamage = modifier.func_111164_d();
                maxHealth.func_111124_b(modifier);
            }

            // The drain grows by half the absorbed damage: with a prior amount of -3 and a hit of
            // 8, the new amount is -3 - 4 = -7.
            modifier = new AttributeModifier(MODIFIER_UUID, "Broken Heart MaxHP drain",
                    prevMaxHealthDamage - (damage / 2), AttributeModifier.Operation.ADDITION);
            maxHealth.func_233769_c_(modifier);


            // cancel the incoming damage
            event.setCanceled(true);
            // if it somehow leaks through - which it shouldn't - set incoming to 0
            event.setAmount(0);

            // teleport on phylactery charm
            if (CuriosApi.getCuriosHelper().findEquippedCurio(ModItems.phylactery_charm, entity).isPresent() && entity instanceof PlayerEntity) {
                ItemMagicMirror.teleportPlayerToSpawn(entity.field_70170_p, (PlayerEntity) entity);
            }

            // play sound effect
            entity.field_70170_p.func_184148_a(null, entity.func_226277_ct_(),
                    entity.func_226278_cu_(), entity.func_226281_cx_(),
                    SoundEvents.field_187602_cF, SoundCategory.PLAYERS, 0.7F,
                    (entity.field_70170_p.field_73012_v.nextFloat()
                            - entity.field_70170_p.field_73012_v.nextFloat()) * 0.1F + 0.8F);
        }
    }

    @SubscribeEvent
    public void onPlayerWake(PlayerWakeUpEvent event) {
        // The whole drain is removed at once by UUID rather than reduced; when the config is off,
        // waking changes nothing.
        if (Config.BROKEN_HEART_REGEN.get()) {
            ModifiableAttributeInstance maxHealth = event.getEntityLiving().func_110148_a(Attributes.field_233818_a_);
            if (maxHealth == null) {
                return;
            }
            AttributeModifier modifier = maxHealth.func_111127_a(MODIFIER_UUID);
            if (modifier != null) {
                maxHealth.func_233770_c_(modifier.func_111167_a());
            }
        }
    }
}
