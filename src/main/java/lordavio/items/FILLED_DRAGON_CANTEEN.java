/*
 * A drinkable canteen that can also be refilled from a fluid source in front of the player. Using
 * it first traces toward fluid sources. A hit on a water or potable-water source that the player
 * may act on swaps the held stack for PURIFIED_WATER_DRAGON_CANTEEN; any other case starts
 * drinking. When drinking finishes, the stack takes one point of damage, and a stack that breaks
 * becomes EMPTY_DRAGON_CANTEEN.
 */
package lordavio.items;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

import org.jwaresoftware.mcmods.lib.Fluids;

import lordavio.init.Items;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FILLED_DRAGON_CANTEEN extends Item {

    public FILLED_DRAGON_CANTEEN(Item.Properties properties) { super(properties);}

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // SOURCE_ONLY makes the trace stop on fluid source blocks rather than passing through
        // them.
        BlockRayTraceResult rayTraceResult = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY);
        if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
            BlockPos pos = rayTraceResult.func_216350_a();
            // Refill from vanilla water or potable water sources
            if ((world.func_175660_a(player, pos) && world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a))
            || (world.func_175660_a(player, pos) && world.func_204610_c(pos).func_206884_a(Fluids.Tags.POTABLE_WATER))) {
                world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                        SoundEvents.field_187615_H, SoundCategory.NEUTRAL, 1.0f, 1.0f);
                // The refill returns at once, so no drink begins on the same use.
                return ActionResult.func_233538_a_(
                        replaceCanteen(stack, player, new ItemStack(Items.PURIFIED_WATER_DRAGON_CANTEEN.get())),
                        world.func_201670_d());
            }
        }

        return DrinkHelper.func_234707_a_(world, player, hand);
    }

    // Swaps the held canteen for the given stack and records the item use
    protected ItemStack replaceCanteen(ItemStack oldStack, PlayerEntity player, ItemStack newStack) {
        // Records the use stat before swapping, so refills count as well as finished drinks.
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return DrinkHelper.func_242398_a(oldStack, player, newStack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        PlayerEntity player = entityLiving instanceof PlayerEntity ? (PlayerEntity)entityLiving : null;

        // Only players finish drinking; any other entity gets the stack back unchanged and records
        // no stat.
        if (player == null) return stack;

        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        // Damage is applied only when worldIn.field_72995_K and
        // player.field_71075_bZ.field_75098_d are both false.
        if (!worldIn.field_72995_K && !player.field_71075_bZ.field_75098_d) {

            // A one-element array lets the lambda set a flag, since lambdas can capture only
            // effectively final locals.
            boolean[] broken = {false};
            stack.func_222118_a(1, player,entity -> broken[0] = true);
            // If the callback ran, the broken stack is swapped for an empty canteen; otherwise the
            // damaged stack is returned.
            if (broken[0]) return new ItemStack(Items.EMPTY_DRAGON_CANTEEN.get());

        }

        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        // Fixed at 32 for every stack.
        return 32;
    }

    public UseAction func_77661_b(ItemStack stack) { return UseAction.DRINK; }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

}
