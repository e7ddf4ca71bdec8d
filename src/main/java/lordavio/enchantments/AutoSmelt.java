package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.common.Mod;

/**
 * Automatically smelts the block to get its resulting item before it is dropped. Only for use with block-breaking tools.
 * Cannot be combined with silk touch.
 */

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "lordavio")
public class AutoSmelt extends Enchantment {
    public AutoSmelt(Rarity rarityIn, EquipmentSlotType ...slots) {
        super(rarityIn, EnchantmentType.DIGGER, slots);
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Fixed at 20 whatever the level. Only level 1 exists.
        return 20;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Fixed at 50, independent of func_77321_a.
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
    
    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Enchantments.field_185306_r is refused outright. The class doc names this as silk touch.
        if (ench == Enchantments.field_185306_r) {
            return false;
        }
        return super.func_77326_a(ench);
    }
    
}
