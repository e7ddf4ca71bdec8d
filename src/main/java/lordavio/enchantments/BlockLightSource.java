/*
 * Defines an air-based block with its own Material that reports light level 15 and carries a
 * TileEntityLightSource. Light comes from two places, the properties lambda and the getLightValue
 * override, and each returns 15.
 */
package lordavio.enchantments;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AirBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Simple block that provides light
 */
public class BlockLightSource extends AirBlock implements ITileEntityProvider
{
	public BlockLightSource()
	{
		// The lambda ignores its argument and always yields 15, the same as getLightValue.
		super(AbstractBlock.Properties.func_200945_a(LIGHT_SOURCE_MATERIAL).func_200942_a().func_222380_e().func_235859_g_().func_200946_b().func_235838_a_((x) -> {return 15;}));
	}

	@Override
	public int getLightValue(BlockState state, IBlockReader world, BlockPos pos)
	{
		return 15;
	}

	public boolean hasTileEntity(BlockState state) {
		return true;
	}
	
	@Override
	public TileEntity func_196283_a_(IBlockReader world)
	{
		// Each call makes a new tile entity; the world argument is not used.
		return new TileEntityLightSource();
	}
	
	/**
	 * As a static field, this is set when the class is initialised, which happens before any
	 * constructor runs, so the constructor can read it though it is declared later.
	 */
	public static final Material LIGHT_SOURCE_MATERIAL = (new Material.Builder(MaterialColor.field_151660_b)).func_200508_c().func_200502_b().func_200506_i();
}
