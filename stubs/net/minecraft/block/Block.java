// Stand-in for Minecraft/Forge (not rebuilt): a block type with its default state, light and tile entity hooks.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameter;
import net.minecraft.loot.LootParameters;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.loot.LootModifierManager;

public class Block extends AbstractBlock {
    private BlockState defaultState = new BlockState(this, new HashMap<>());

    public Block(AbstractBlock.Properties properties) {
        super(properties);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(BlockState state) {
        defaultState = state;
    }

    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        return properties.lightLevel.applyAsInt(state);
    }

    public boolean hasTileEntity(BlockState state) {
        return this instanceof ITileEntityProvider;
    }

    /** The tile entity a newly placed state gets, or null. */
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_196283_a_(world) : null;
    }

    /** asItem: the block's item, or air if it has none. */
    public Item func_199767_j() {
        return Item.field_179220_a.getOrDefault(this, Items.field_190931_a);
    }

    /**
     * getDrops: a broken block drops its own item unless it has noDrops,
     * then Forge's global loot modifiers change those drops.
     */
    public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos, TileEntity tileEntity, Entity entity, ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();
        if (!state.func_177230_c().properties.noDrops && state.func_177230_c().func_199767_j() != Items.field_190931_a) {
            drops.add(new ItemStack(state.func_177230_c().func_199767_j()));
        }
        Map<LootParameter<?>, Object> parameters = new HashMap<>();
        parameters.put(LootParameters.field_216281_a, entity);
        parameters.put(LootParameters.field_216289_i, tool);
        return LootModifierManager.modifyLoot(drops, new LootContext(world, parameters));
    }
}
