// Stand-in for Minecraft/Forge (not rebuilt): a block with values for its properties.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.common.ToolType;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    /** This state with the property set to value. */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        // Minecraft throws for a property the block lacks and returns one shared state for each
        // set of values; this stub adds any property and builds a new state on every call, so
        // equal states are not the same object.
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public FluidState func_204520_s() {
        return block.func_204507_t(this);
    }

    public Material func_185904_a() {
        return block.properties.material;
    }

    public boolean func_196955_c(IWorldReader world, BlockPos pos) {
        return block.func_196260_a(this, world, pos);
    }

    public boolean func_235714_a_(ITag<Block> tag) {
        return tag.func_230235_a_(block);
    }

    public boolean isAir(IBlockReader world, BlockPos pos) {
        return block.properties.isAir;
    }

    public ToolType getHarvestTool() {
        return block.properties.harvestTool;
    }
}
