package lordavio.enchantments;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Cobblestone that BlazingWalker lays over lava; it melts back into lava
 */
public class MeltedCobblestone extends Block
{
	public MeltedCobblestone()
	{
		// It drops nothing when broken, as it only stands in for the lava.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_222380_e());
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand)
	{
		// Runs on the tick BlazingWalker schedules when placing the block.
		worldIn.func_175656_a(pos, Blocks.field_150353_l.func_176223_P());
	}
}
