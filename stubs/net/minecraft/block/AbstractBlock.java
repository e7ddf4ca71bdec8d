// Stand-in for Minecraft/Forge (not rebuilt): a block's properties and the block hooks the world calls.
package net.minecraft.block;

import java.util.Random;
import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    public final AbstractBlock.Properties properties;

    protected AbstractBlock(AbstractBlock.Properties properties) {
        this.properties = properties;
    }

    /** Whether the state may stand at pos; any state may, unless a block says otherwise. */
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        return true;
    }

    /** The fluid a state of this block holds: none, unless a block says otherwise. */
    public FluidState func_204507_t(BlockState state) {
        return Fluids.field_204541_a.func_207188_f();
    }

    /** A scheduled tick of this block at pos (run from the world's block tick list). */
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
    }

    public static class Properties {
        public final Material material;
        public boolean noDrops;
        public boolean isAir;
        public ToIntFunction<BlockState> lightLevel = state -> 0;
        public ToolType harvestTool;

        private Properties(Material material) {
            this.material = material;
        }

        public static AbstractBlock.Properties func_200945_a(Material material) {
            return new AbstractBlock.Properties(material);
        }

        /** Collision shapes are not modelled here. */
        public AbstractBlock.Properties func_200942_a() {
            return this;
        }

        public AbstractBlock.Properties func_222380_e() {
            noDrops = true;
            return this;
        }

        public AbstractBlock.Properties func_235859_g_() {
            isAir = true;
            return this;
        }

        /** Hardness and resistance are not modelled here. */
        public AbstractBlock.Properties func_200946_b() {
            return this;
        }

        public AbstractBlock.Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public AbstractBlock.Properties harvestTool(ToolType tool) {
            harvestTool = tool;
            return this;
        }
    }
}
