/*
 * Adds a health bonus while an item with STRENGTHEN_VITALITY is in the chest slot, and removes it
 * when the level there drops to zero. Each equipment change of a living entity runs the handler.
 * It reads the chest level, looks up the entity's Attributes.field_233818_a_ instance, and swaps a
 * single ADDITION modifier keyed by MODIFIER_UUID. The enchantment is very rare, chest-only, with
 * five levels.
 */
package lordavio.enchantments;

import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StrengthendVitality extends Enchantment {
    public StrengthendVitality() {
        super(Rarity.VERY_RARE, EnchantmentType.ARMOR_CHEST, new EquipmentSlotType[]{EquipmentSlotType.CHEST});
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return false;
    }

    /**
     * Fixed key for the bonus modifier, so later events can find and replace or remove the one
     * added before.
     */
    private static final UUID MODIFIER_UUID = UUID.fromString("18339f34-6ab5-461d-a103-9b9a3ac3eec7");

    @SubscribeEvent
    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        int lvl = EnchantmentHelper.func_77506_a(Enchants.STRENGTHEN_VITALITY.get(), livingEntity.func_184582_a(EquipmentSlotType.CHEST));
        ModifiableAttributeInstance maxHealth = livingEntity.func_110148_a(Attributes.field_233818_a_);
        // Entities without this attribute are skipped, and nothing is added or removed.
        if (maxHealth == null) {
            return;
        }
        // With the enchantment, a bonus already on comes off first, so the new one is worked out
        // without it: equipping the same chest again does not stack the bonus, and a chest piece
        // of another level replaces it.
        if (lvl > 0) {
            maxHealth.func_188479_b(MODIFIER_UUID);
        }
        // The amount is func_110138_aP() times 0.1 times the level, read after any old bonus came
        // off. For example, a value of 20 at level 3 gives 20 * 0.1 * 3 = 6.0. At level 0 the
        // amount is 0, and the modifier only serves as the key for removal.
        AttributeModifier modifier = new AttributeModifier(MODIFIER_UUID, "vitality", livingEntity.func_110138_aP() * 0.1 * lvl, AttributeModifier.Operation.ADDITION);
        if (lvl > 0) {
            maxHealth.func_233769_c_(modifier);
        } else {
            // Without the enchantment, the bonus is taken off only if present. If func_110143_aJ
            // is then above the lowered func_110138_aP, that limit is passed to func_70606_j.
            if (maxHealth.func_111127_a(MODIFIER_UUID) != null) {
                maxHealth.func_111124_b(modifier);
                if (event.getEntityLiving().func_110143_aJ() > event.getEntityLiving().func_110138_aP()) {
                    event.getEntityLiving().func_70606_j(event.getEntityLiving().func_110138_aP());
                }
            }
        }
    }
}
