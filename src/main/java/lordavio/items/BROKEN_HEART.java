/*
 * Forge handlers that let an entity wearing a broken_heart or phylactery_charm curio survive a
 * heavy hit by giving up part of its func_110138_aP value. On such a hit the damage is cancelled
 * and the drain is folded into one ADDITION modifier on Attributes.field_233818_a_. Health is then
 * set and a sound plays; a worn phylactery charm also sends a player to spawn. Waking can clear
 * the drain. Both handlers are instance methods, so they run only once an instance is registered
 * on an event bus.
 */
package lordavio.items;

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

public class BROKEN_HEART
{

    /**
     * Keys the accumulated drain; the drain is read, replaced and cleared only through this value.
     * The drain is saved with the player, so the value stays the same from one launch to the next.
     */
    public static final UUID MODIFIER_UUID = UUID.fromString("554f3929-4193-4ae5-a4da-4b528a89ca32");


    @SubscribeEvent

    public void onDamage(LivingHurtEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (!CuriosApi.getCuriosHelper().findCurios(entity, ModItems.broken_heart.getItem()).isEmpty() || !CuriosApi.getCuriosHelper().findCurios(entity, ModItems.phylactery_charm.getItem()).isEmpty()) {
            float damage = event.getAmount();
            float currentHealth = entity.func_110143_aJ();
            float xPercentHealth = currentHealth * 0.60f;
            float healthAfterDamage = currentHealth - damage;
            // The drain is 2 plus the gap between func_110138_aP and current health, measured
            // before any earlier drain is lifted. Example: func_110138_aP 20, health 10, damage 7
            // gives a threshold of 6, 3 health left after the hit and emptyHearts of 12, so every
            // numeric test passes.
            double emptyHearts = 2 + (entity.func_110138_aP() - currentHealth);
            // Only hits worth at least 60% of current health that still leave 1 or more health
            // qualify. Lethal hits, and entities at 2 health or less, are left unchanged.
            if (damage >= xPercentHealth && !(currentHealth <= 2) && entity.func_70089_S() && !(healthAfterDamage < 1) && !entity.func_233643_dh_() && !(entity.func_110138_aP() <= emptyHearts) && entity.field_70725_aQ == 0) {
                ModifiableAttributeInstance maxHealth = entity.func_110148_a(Attributes.field_233818_a_);
                if (maxHealth == null) {
                    return;
                }
                // The earlier drain is removed and its amount carried over, so a single modifier
                // holds the running total.
                AttributeModifier modifier = maxHealth.func_111127_a(MODIFIER_UUID);
                double prevMaxHealthDamage = 0.0D;
                if (modifier != null) {
                    prevMaxHealthDamage = modifier.func_111164_d();
                    maxHealth.func_111124_b(modifier);
                }
                // Continuing the example with no earlier drain: 20 + (0 - 12) = 8 > 0, so the hit
                // is cancelled and a -12 drain is stored. A later hit subtracts its own
                // emptyHearts from that total.
                if (entity.func_110138_aP() + (prevMaxHealthDamage - emptyHearts) > 0.0D) {
                    event.setAmount(0.0F);
                    event.setCanceled(true);
                    modifier = new AttributeModifier(MODIFIER_UUID, "Broken Heart MaxHP drain", prevMaxHealthDamage - emptyHearts, AttributeModifier.Operation.ADDITION);
                    maxHealth.func_233769_c_(modifier);
                    // This runs after the modifier is added, so health is set to func_110138_aP as
                    // it reads with the new drain in place.
                    entity.func_70606_j(entity.func_110138_aP());
                    if (!CuriosApi.getCuriosHelper().findCurios(entity, ModItems.phylactery_charm.getItem()).isEmpty() && entity instanceof PlayerEntity) {
                        ItemMagicMirror.teleportPlayerToSpawn(entity.field_70170_p, (PlayerEntity) entity);
                    }
                    // Volume is 0.7; pitch is 0.8 plus a random offset between -0.1 and 0.1.
                    entity.field_70170_p.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SoundEvents.field_187602_cF, SoundCategory.PLAYERS, 0.7F, (entity.field_70170_p.field_73012_v.nextFloat() - entity.field_70170_p.field_73012_v.nextFloat()) * 0.1F + 0.8F);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerWake(PlayerWakeUpEvent event) {
        // Only when BROKEN_HEART_REGEN is on does waking remove the whole accumulated drain at
        // once.
        if (Config.BROKEN_HEART_REGEN.get()) {
            ModifiableAttributeInstance maxHealth = event.getEntityLiving().func_110148_a(Attributes.field_233818_a_);
            if (maxHealth == null) {
                return;
            }
            AttributeModifier modifier = maxHealth.func_111127_a(MODIFIER_UUID);
            if (modifier !=null){
                maxHealth.func_188479_b(MODIFIER_UUID);
            }
        }

    }
}
