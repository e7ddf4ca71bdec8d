/*
 * On every player tick, reads the STEP_ASSIST level of the item in the feet slot and adjusts the
 * player's field_70138_W. While the level is above zero the field is raised to at least 1.0. Once
 * the level is zero and the field still holds exactly 1.0, it is put back. The enchantment is
 * uncommon, limited to feet armor, and has a single level.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StepAssist extends Enchantment {
    public StepAssist() {
        super(Rarity.UNCOMMON, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[]{EquipmentSlotType.FEET});
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 20;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @Override
    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @SubscribeEvent
    public static void raiseStepHeight(TickEvent.PlayerTickEvent event) {
        int level = EnchantmentHelper.func_77506_a(Enchants.STEP_ASSIST.get(), event.player.func_184582_a(EquipmentSlotType.FEET));
        if (level > 0) {
            // Only values below 1.0 are raised, so a larger value set elsewhere is kept as it is.
            if (event.player.field_70138_W < 1.0F) event.player.field_70138_W = 1.0F;
        } else if (event.player.field_70138_W == 1.0F) {
            // Without the boots, the step height raised here goes back to the player's 0.6.
            event.player.field_70138_W = 0.6F;
        }
    }
}
