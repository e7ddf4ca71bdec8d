// Replacement for Legendary Survival Overhaul, which no registry serves: a canteen, filled at a water source, drunk a charge at a time.
package sfiomn.legendarysurvivaloverhaul.common.items.drink;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil;
import sfiomn.legendarysurvivaloverhaul.config.Config;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public abstract class CanteenItem extends Item {
    public CanteenItem(Item.Properties properties) {
        super(properties);
    }

    public abstract int getMaxCapacity();

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        BlockRayTraceResult hit = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY);
        BlockPos pos = hit.func_216350_a();
        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK && world.func_175660_a(player, pos)
                && world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a)) {
            ThirstUtil.setCapacityTag(stack, getMaxCapacity());
            return ActionResult.func_233538_a_(stack, world.func_201670_d());
        }
        if (ThirstUtil.getCapacityTag(stack) > 0) {
            return DrinkHelper.func_234707_a_(world, player, hand);
        }
        return ActionResult.func_226250_c_(stack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (entity instanceof PlayerEntity && !world.field_72995_K && ThirstUtil.getCapacityTag(stack) > 0) {
            ThirstUtil.setCapacityTag(stack, ThirstUtil.getCapacityTag(stack) - 1);
            CapabilityUtil.getThirstCapability((PlayerEntity) entity).addHydrationLevel(Config.Baked.canteenHydration);
        }
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }
}
