/*
 * A ticking tile entity of the LIGHT_SOURCE type that counts its ticks. From the fifth tick on,
 * while its world is set, it puts the default state of Blocks.field_150350_a at its own position
 * with flag 3, then calls func_175713_t there.
 */
package lordavio.enchantments;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;

import lordavio.init.Enchants;

public class TileEntityLightSource extends TileEntity implements ITickableTileEntity {
    public int ticksExisted;

    public TileEntityLightSource() {
        super(Enchants.LIGHT_SOURCE.get());
    }

    @Override
    public void func_73660_a() {
        ++ticksExisted;
        if (ticksExisted > 4 && field_145850_b != null) {
            field_145850_b.func_180501_a(func_174877_v(), Blocks.field_150350_a.func_176223_P(), 3);
            field_145850_b.func_175713_t(func_174877_v());
        }
    }
}
