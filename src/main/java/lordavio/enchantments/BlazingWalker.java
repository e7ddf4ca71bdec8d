/*
 * Replaces full lava source blocks around a player whose feet slot holds BLAZING_WALKER with
 * MELTED_COBBLESTONE. The static tick handler is put on the Forge bus by the class annotation. It
 * compares the player's block position with a previous position read by reflection and calls
 * makeFloor only when the two differ. makeFloor scans a square one layer below the entity and
 * keeps the positions within a circle. It schedules a tick on each block it places.
 */
package lordavio.enchantments;

import com.google.common.base.Objects;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import lordavio.init.Enchants;

/**
 * Walking on lava leaves a cobblestone block that melts.
 */
@Mod.EventBusSubscriber(modid="lordavio", bus=Mod.EventBusSubscriber.Bus.FORGE)
public class BlazingWalker extends Enchantment
{

	public BlazingWalker()
	{
		// Rarity, boot type and the single feet slot are fixed, so the caller passes nothing.
		super(Rarity.RARE, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[] { EquipmentSlotType.FEET });
	}

	@Override
	public int func_77325_b()
	{
		return 2;
	}

	@Override
	public int func_77321_a(int enchantmentLevel)
	{
		// Level 1 gives 10 and level 2 gives 21.
		return 10 + (enchantmentLevel - 1) * 11;
	}

	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		// This calls this class's own func_77321_a, not the base one, so level 1 gives 40 and
		// level 2 gives 51.
		return func_77321_a(enchantmentLevel) + 30;
	}

	@Override
	public boolean func_185261_e()
	{
		return false;
	}

	@Override
	public boolean func_230309_h_()
	{
		return true;
	}

	@Override
	public boolean func_77326_a(Enchantment ench)
	{
		// The base rule must pass, and field_185301_j is always refused.
		return super.func_77326_a(ench) && ench != Enchantments.field_185301_j;
	}
	
	@SubscribeEvent
	public static void handlerPlayerTick(TickEvent.PlayerTickEvent event)
	{
		PlayerEntity player = event.player;
		ItemStack stack = player.func_184582_a(EquipmentSlotType.FEET);
		
		int lvl = EnchantmentHelper.func_77506_a(Enchants.BLAZING_WALKER.get(), stack);
		// A stack without the enchantment, including an empty feet slot, ends the tick here, as
		// does the client's tick: the floor is the server's to build and melt.
		if(lvl == 0 || player.field_70170_p.field_72995_K)
			return;
		
		
		// The previous block position is kept in LivingEntity under field_184620_bC and is not
		// public, so it is read by reflection.
		BlockPos prevBlockpos = ObfuscationReflectionHelper.getPrivateValue(LivingEntity.class, player, "field_184620_bC");
		BlockPos blockpos = new BlockPos(player.func_213303_ch());
		
		// Objects.equal counts two nulls as equal and a null against a position as different, so a
		// null previous position still lets the floor be built.
		if (!Objects.equal(prevBlockpos, blockpos))
			 makeFloor(player, player.field_70170_p, blockpos, lvl);
	}
	
	public static void makeFloor(LivingEntity living, World worldIn, BlockPos pos, int level)
	{
		// Nothing is placed unless func_233570_aj_ holds for the entity.
		if (living.func_233570_aj_())
		{
			BlockState cobblestoneState = Enchants.MELTED_COBBLESTONE.get().func_176223_P();
			// The radius grows with level and is capped at 16: level 1 gives 3 and level 2 gives
			// 4.
			float radius = Math.min(16, 2 + level);
			BlockPos.Mutable mutablePos = new BlockPos.Mutable();

			// The corners lie one block below pos at minus and plus radius on x and z. The box is
			// square, and the distance test below trims it to a circle.
			for (BlockPos blockpos : BlockPos.func_218278_a(pos.func_177963_a(-radius, -1.0D, -radius), pos.func_177963_a(radius, -1.0D, radius)))
			{
				// The distance is measured from the entity's exact position, not from pos, so at
				// radius 3 the box corners drop out.
				if (blockpos.func_218137_a(living.func_213303_ch(), radius))
				{
					mutablePos.func_181079_c(blockpos.func_177958_n(), blockpos.func_177956_o() + 1, blockpos.func_177952_p());
					BlockState aboveState = worldIn.func_180495_p(mutablePos);
					// Only a block with air above it is replaced, so the new block covers nothing
					// on the surface.
					if (aboveState.isAir(worldIn, mutablePos))
					{
						BlockState floorState = worldIn.func_180495_p(blockpos);
						// Only replace lava source blocks
						boolean isFull = floorState.func_177230_c() == Blocks.field_150353_l && floorState.func_177229_b(FlowingFluidBlock.field_176367_b) == 0;
						// Each test must pass: lava material, full source, func_196955_c and
						// func_226663_a_ accepting the block, and the Forge place event not
						// cancelled. Because of short-circuiting, the event is fired only when
						// every earlier test has passed.
						if (floorState.func_185904_a() == Material.field_151587_i && isFull && cobblestoneState.func_196955_c(worldIn, blockpos) && worldIn.func_226663_a_(cobblestoneState, blockpos, ISelectionContext.func_216377_a()) && !ForgeEventFactory.onBlockPlace(living, BlockSnapshot.create(worldIn.func_234923_W_(), worldIn, blockpos), Direction.UP))
						{
							worldIn.func_175656_a(blockpos, cobblestoneState);
							// The tick delay is drawn by func_76136_a between 60 and 120 from the
							// entity's random source, so blocks placed together do not all come
							// due at once.
							worldIn.func_205220_G_().func_205360_a(blockpos, Enchants.MELTED_COBBLESTONE.get(), MathHelper.func_76136_a(living.func_70681_au(), 60, 120));
						}
					}
				}
			}
		}
	}

}
