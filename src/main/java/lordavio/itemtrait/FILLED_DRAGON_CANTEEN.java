/*
 * Defines a filled, drinkable canteen. Using it while aiming at a water or potable-water source
 * swaps it for a purified-water canteen; otherwise it starts a drink of length 32. Finishing a
 * drink records a stat and, when the two world and player flags allow, costs one point of
 * durability. A stack that breaks comes back as the empty canteen. Both enchantment checks refuse.
 */
package lordavio.itemtrait;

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
    public FILLED_DRAGON_CANTEEN(Item.Properties properties) {
        super(properties);
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        BlockRayTraceResult rayTraceResult = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY);

        if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
            BlockPos pos = rayTraceResult.func_216350_a();

            // The two branches differ only in the fluid tag and give the same purified canteen, so
            // a source in either tag refills.
            if ((world.func_175660_a(player, pos)) && (world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a))) {
                world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187615_H, SoundCategory.NEUTRAL, 1.0F, 1.0F);
                return ActionResult.func_233538_a_(replaceCanteen(stack, player, new ItemStack(Items.PURIFIED_WATER_DRAGON_CANTEEN.get())), world.func_201670_d());
            } else if ((world.func_175660_a(player, pos)) && (world.func_204610_c(pos).func_206884_a(Fluids.Tags.POTABLE_WATER))) {
                world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187615_H, SoundCategory.NEUTRAL, 1.0F, 1.0F);
                return ActionResult.func_233538_a_(replaceCanteen(stack, player, new ItemStack(Items.PURIFIED_WATER_DRAGON_CANTEEN.get())), world.func_201670_d());
            }
        }
        // With no refill target the canteen is drunk instead, and DrinkHelper starts the use with
        // this hand.
        return DrinkHelper.func_234707_a_(world, player, hand);
    }

    protected ItemStack replaceCanteen(ItemStack oldStack, PlayerEntity player, ItemStack newStack) {
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return DrinkHelper.func_242398_a(oldStack, player, newStack);
    }


    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        // Non-player users get the stack back untouched, with no stat or durability change.
        PlayerEntity player = entityLiving instanceof PlayerEntity ? (PlayerEntity) entityLiving : null;
        if (player == null) {
            return stack;
        } else {
            player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
            if (!worldIn.field_72995_K && !player.field_71075_bZ.field_75098_d) {
                // The one-element array lets the break callback report back, since a lambda cannot
                // assign a local variable.
                boolean[] broken = {false};
                // Durability drops by 1; a stack one point from breaking fires the callback, and
                // the empty canteen is returned in its place.
                stack.func_222118_a(1, player, entity -> broken[0] = true);
                if (broken[0]) {
                    return new ItemStack(Items.EMPTY_DRAGON_CANTEEN.get());
                }
            }
            // Returned when the stack did not break or the durability step was skipped, keeping
            // its remaining durability.
            return stack;
        }
    }

    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }

    /**
     * This and canApplyAtEnchantingTable both return false for any stack and enchantment.
     */
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }
}
