/*
 * Defines a five-level sword-or-axe enchantment. Its hurt handler adds three damage per level
 * against creature type field_223223_b_ and heals the attacker by the amount seen before that
 * bonus. The handler is put on the Forge bus by the class annotation and reads the level from the
 * attacker's stack returned by func_184614_ca. Its compatibility list refuses vanilla, UE,
 * EnsorcReferences and registry damage enchantments, including Mortalitas.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;
import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

import uniquee.UE;

/**
 * Bonus damage against Undead mobs equal to level * 3 and heals you by the original damage dealt
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "lordavio")
public class BlessedEdge extends Enchantment {
    public BlessedEdge(Rarity rarityIn, EquipmentSlotType ...slots) {
        super(rarityIn, CoreEnchantments.Types.SWORD_OR_AXE, slots);
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return super.func_77321_a(enchantmentLevel) + 50;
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
    public boolean func_77326_a(Enchantment ench) {
        // Mutual exclusive with the other damage enchantments.
        boolean exclusive = ench == Enchantments.field_185302_k || ench == Enchantments.field_185303_l || ench == Enchantments.field_180312_n 
                || ench == UE.ADV_SMITE || ench == UE.ADV_BANE_OF_ARTHROPODS || ench == Enchants.DULL_EDGE.get() || ench == Enchants.ADVANCED_SHARPNESS.get()
                || ench ==EnsorcReferences.MAGIC_EDGE || ench == Enchants.ADVANCED_SMITE.get() || ench == Enchants.ADVANCED_BANE_OF_ARTHROPODS.get()
                || ench == Enchants.Mortalitas.get() || ench == Enchants.ADVANCED_SMITE.get() || ench == Enchants.ADVANCED_BANE_OF_ARTHROPODS.get();
        // Any listed entry is refused before the base rule runs.
        return !exclusive && super.func_77326_a(ench);
    }

    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Events whose source has no living func_76346_g skip the whole handler.
        if (event.getSource().func_76346_g() instanceof LivingEntity) {
            
            LivingEntity target = event.getEntityLiving();
            LivingEntity attacker = (LivingEntity)event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(Enchants.BLESSED_EDGE.get(), attacker.func_184614_ca());
            
            // For example, a 7-damage hit at level 5 becomes 7 + 15 = 22, and the attacker heals
            // 7.
            float damage = event.getAmount() + level * 3;
            // Taken before setAmount, so the heal uses the amount without the bonus.
            float heal = event.getAmount();
            
            // Both the bonus and the heal need a level above zero and a target whose func_70668_bt
            // is field_223223_b_; any other target keeps its amount and gives no heal.
            if(level > 0 && target.func_70668_bt() == CreatureAttribute.field_223223_b_) {
                event.setAmount(damage);
                // Heal equal to the original damage
                attacker.func_70691_i(heal);
            }
        }
    }
}
