// Stand-in for Minecraft (not rebuilt): a block of a fluid; level 0 is a source.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.IntegerProperty;

public class FlowingFluidBlock extends Block {
    public static final IntegerProperty field_176367_b = IntegerProperty.func_177719_a("level", 0, 15);
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, AbstractBlock.Properties properties) {
        super(properties);
        this.fluid = fluid;
        func_180632_j(func_176223_P().func_206870_a(field_176367_b, 0));
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // Nonzero levels all map alike here; Minecraft picks a flowing state per level.
        return state.func_177229_b(field_176367_b) == 0 ? fluid.func_207188_f() : new FluidState(fluid, false);
    }
}
