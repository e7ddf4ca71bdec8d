// Stand-in for Minecraft (not rebuilt): the vanilla blocks the code names, water for a canteen and obsidian to mine.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraftforge.common.ToolType;

public class Blocks {
    public static final Block field_150350_a = new AirBlock(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)
            .func_200942_a().func_222380_e().func_235859_g_()).setRegistryName("air");
    public static final Block field_150355_j = new FlowingFluidBlock(Fluids.field_204546_a,
            AbstractBlock.Properties.func_200945_a(Material.field_151586_h).func_200942_a().func_222380_e()).setRegistryName("water");
    public static final Block field_150353_l = new FlowingFluidBlock(Fluids.field_204547_b,
            AbstractBlock.Properties.func_200945_a(Material.field_151587_i).func_200942_a().func_222380_e().func_235838_a_(state -> 15)).setRegistryName("lava");
    /**
     * Minecraft's obsidian has hardness 50 and needs a diamond pickaxe; this stub sets only the
     * tool.
     */
    public static final Block field_150343_Z = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
            .harvestTool(ToolType.PICKAXE)).setRegistryName("obsidian");
}
