/*
 * Raises the holder's attack-speed attribute for a SWIFTER_SLASHES weapon and, on each hit, may
 * reset the target's field_70172_ad. On equipment changes, the level is read from func_184614_ca.
 * A single MULTIPLY_TOTAL modifier keyed by MODIFIER_UUID is then added to or removed from the
 * Attributes.field_233825_h_ instance. The hit roll in func_151368_a does not depend on that
 * modifier. The enchantment is very rare, for weapons, with five levels.
 */
package lordavio.enchantments;

import java.util.Random;
import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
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
public class SwifterSlashes extends Enchantment {
    public SwifterSlashes() {
        super(Rarity.VERY_RARE, EnchantmentType.WEAPON, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    /**
     * Fixed key that lets each event find and replace the modifier added by an earlier one.
     */
    private static final UUID MODIFIER_UUID = UUID.fromString("78339f34-6ab5-461d-a103-9b9a3ac3eec7");

    @SubscribeEvent
    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        int lvl = EnchantmentHelper.func_77506_a(Enchants.SWIFTER_SLASHES.get(), livingEntity.func_184614_ca());
        ModifiableAttributeInstance attackSpeed = livingEntity.func_110148_a(Attributes.field_233825_h_);
        if (attackSpeed == null) {
            return;
        }
        // The multiplier is 0.04 per level, so level 5 gives 0.2, and MULTIPLY_TOTAL scales the
        // total by 1.2. At level 0 the modifier is built only to serve as the key for removal.
        AttributeModifier modifier = new AttributeModifier(MODIFIER_UUID, "attack_speed", 0.04 * lvl, AttributeModifier.Operation.MULTIPLY_TOTAL);
        if (lvl > 0) {
            // Any modifier already on comes off first, so repeated equipment changes do not stack
            // it, and a weapon of another level replaces it.
            attackSpeed.func_188479_b(MODIFIER_UUID);
            attackSpeed.func_233769_c_(modifier);
        } else {
            // Removal is attempted only when a modifier under that key is present.
            if (attackSpeed.func_111127_a(MODIFIER_UUID) != null) {
                attackSpeed.func_111124_b(modifier);
            }
        }
    }

    @Override
    public void func_151368_a(LivingEntity user, Entity target, int level) {
        // A new Random is created on each call, and chance is uniform in [0, 1).
        Random random = new Random();
        float chance = random.nextFloat();
        // The threshold is 0.25 plus 0.05 per level: level 1 succeeds when chance is at most 0.30,
        // and level 5 when it is at most 0.50. On success, the target's field_70172_ad is set to
        // 0.
        if (chance <= 0.25 + (level * 0.05)) {
            target.field_70172_ad = 0;
        }
    }
}
