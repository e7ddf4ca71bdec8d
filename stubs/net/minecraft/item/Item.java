// Stand-in for Minecraft (not rebuilt): an item type with its properties and the hooks the game calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected static final Random field_77697_d = new Random();
    /** Each block's item, filled by BlockItem. */
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    public final ItemGroup group;
    final int maxStackSize;
    final int maxDamage;
    final Map<ToolType, Integer> toolTypes;

    public Item(Item.Properties properties) {
        group = properties.group;
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        toolTypes = properties.toolTypes;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public Item getItem() {
        return this;
    }

    public boolean func_77645_m() {
        return maxDamage > 0;
    }

    /** Traces the player's view up to 5 blocks (the reach) for the block it meets. */
    protected static BlockRayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        Vector3d eye = player.func_174824_e(1.0F);
        Vector3d look = player.func_70676_i(1.0F);
        // A fixed 5 blocks, whereas Forge's Item reads the player's reach-distance attribute.
        Vector3d end = eye.func_178787_e(new Vector3d(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D));
        return world.func_217299_a(new RayTraceContext(eye, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77948_v();
    }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Always passes; the game's Item first lets a food item start being eaten.
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Returns the stack untouched, where the game feeds food items to the entity.
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        // Zero for every item; the game gives food a use duration.
        return 0;
    }

    public UseAction func_77661_b(ItemStack stack) {
        // NONE even for food, for which the game returns EAT.
        return UseAction.NONE;
    }

    public boolean func_77616_k(ItemStack stack) {
        return maxStackSize == 1 && func_77645_m();
    }

    public String func_77667_c(ItemStack stack) {
        ResourceLocation id = getRegistryName();
        return "item." + id.func_110624_b() + "." + id.func_110623_a();
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.type.func_77557_a(this);
    }

    public static class Properties {
        ItemGroup group;
        int maxStackSize = 64;
        int maxDamage;
        final Map<ToolType, Integer> toolTypes = new HashMap<>();

        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /** A rarity only colours the item's name, which is not drawn here. */
        public Item.Properties func_208103_a(Rarity rarity) {
            return this;
        }

        public Item.Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            maxStackSize = 1;
            return this;
        }

        public Item.Properties addToolType(ToolType type, int level) {
            toolTypes.put(type, level);
            return this;
        }
    }
}
