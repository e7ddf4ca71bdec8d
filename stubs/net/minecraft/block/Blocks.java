// Stand-in for Minecraft (not rebuilt): the vanilla blocks the code names, water to fill a canteen from, and obsidian to mine.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraftforge.common.ToolType;

public class Blocks {
    public static final Block field_150350_a = make("air", new AirBlock(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)
            .func_200942_a().func_222380_e().func_235859_g_()));
    public static final Block field_150355_j = make("water", new FlowingFluidBlock(Fluids.field_204546_a,
            AbstractBlock.Properties.func_200945_a(Material.field_151586_h).func_200942_a().func_222380_e()));
    public static final Block field_150353_l = make("lava", new FlowingFluidBlock(Fluids.field_204547_b,
            AbstractBlock.Properties.func_200945_a(Material.field_151587_i).func_200942_a().func_222380_e().func_235838_a_(state -> 15)));
    public static final Block field_150343_Z = make("obsidian", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestTool(ToolType.PICKAXE)));

    private static Block make(String name, Block block) {
        return block.setRegistryName(name);
    }
}
