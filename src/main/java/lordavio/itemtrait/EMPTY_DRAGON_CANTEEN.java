/*
 * Defines an empty canteen that, on use, traces the block the player looks at. It becomes a
 * purified-water canteen when that block is a Tough As Nails rain collector holding water, or a
 * water or potable-water fluid. replaceCanteen records the use stat and hands the swap to
 * DrinkHelper. Any other target leaves the stack unchanged.
 */
package lordavio.itemtrait;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jwaresoftware.mcmods.lib.Fluids;

import lordavio.init.Items;

import toughasnails.api.block.TANBlocks;
import toughasnails.block.RainCollectorBlock;

public class EMPTY_DRAGON_CANTEEN extends Item {
    public EMPTY_DRAGON_CANTEEN(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    public ActionResult<ItemStack> func_77659_a(@NotNull World world, PlayerEntity player, @NotNull Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // SOURCE_ONLY lets the trace stop on fluid source blocks, so flowing water is not hit.
        BlockRayTraceResult rayTraceResult = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY);

        // Fill the canteen with purified water from a rain collector or a water source
        if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
            BlockPos pos = rayTraceResult.func_216350_a();

            if (world.func_175660_a(player, pos)) {
                BlockState state = world.func_180495_p(pos);

                if (state.func_177230_c() instanceof RainCollectorBlock) {
                    // Filling costs one level of the collector, so level 3 drops to 2. At level 0
                    // nothing fills, and the fluid branch below is not tried, because it is the
                    // else of the collector test.
                    int waterLevel = state.func_177229_b(RainCollectorBlock.LEVEL);

                    if (waterLevel > 0 && !world.func_201670_d()) {
                        world.func_184148_a(player, player.func_226277_ct_(),
                                player.func_226278_cu_(), player.func_226281_cx_(),
                                SoundEvents.field_187615_H, SoundCategory.NEUTRAL, 1.0F, 1.0F);
                        ((RainCollectorBlock) TANBlocks.RAIN_COLLECTOR).setWaterLevel(world, pos, state, waterLevel - 1);

                        return ActionResult.func_226248_a_(replaceCanteen(stack, player,
                                new ItemStack(Items.PURIFIED_WATER_DRAGON_CANTEEN.get())));
                    }
                } else if (world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a)
                        || world.func_204610_c(pos).func_206884_a(Fluids.Tags.POTABLE_WATER)) {
                    world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187615_H, SoundCategory.NEUTRAL, 1.0F, 1.0F);

                    return ActionResult.func_233538_a_(replaceCanteen(stack, player, new ItemStack(Items.PURIFIED_WATER_DRAGON_CANTEEN.get())), world.func_201670_d());
                }
            }
        }

        // Reached when the trace misses, the position check fails or no source qualifies; the held
        // stack is returned as it is.
        return ActionResult.func_226250_c_(stack);
    }

    protected ItemStack replaceCanteen(ItemStack oldStack, PlayerEntity player, ItemStack newStack) {
        // Counts a use of this item in the player's statistics before DrinkHelper builds the stack
        // that is returned to the hand.
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return DrinkHelper.func_242398_a(oldStack, player, newStack);
    }
}
