/*
 * Adds a pickaxe enchantment that speeds up breaking of blocks in the forge:obsidian tag. The
 * static handlerSpeed listener reads the level from the player's main-hand stack and raises the
 * break speed only for tagged blocks.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid="lordavio", bus= Mod.EventBusSubscriber.Bus.FORGE)
public class ObsidianMiner extends Enchantment {

    public ObsidianMiner(Enchantment.Rarity rarityIn, EquipmentSlotType... slots) {
        // Built with PICKAXE_OR_SHOVEL, but func_92089_a then accepts only PickaxeItem stacks.
        super(rarityIn, CoreEnchantments.Types.PICKAXE_OR_SHOVEL, slots);
    }

    @Override
    public int func_77325_b() {
        return 3;
    }


    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Always 50 above func_77321_a for the same level.
        return func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof PickaxeItem;
    }


    /**
     * The tag is optional, so a setup without forge:obsidian leaves it empty and the enchantment
     * then speeds up no block.
     */
    private static final ITag.INamedTag<Block> FORGE_OBSIDIAN = BlockTags.createOptional(new ResourceLocation("forge", "obsidian"));

    @SubscribeEvent
    public static void handlerSpeed(PlayerEvent.BreakSpeed event) {
        final PlayerEntity player = event.getPlayer();
        final BlockState state = event.getState();
        final ItemStack stack = player.func_184614_ca();
        final int lvl = EnchantmentHelper.func_77506_a(Enchants.OBSIDIAN_MINER.get(), stack);

        if (lvl > 0) {

            if (!state.func_235714_a_(FORGE_OBSIDIAN)) {
                // Returning here leaves the event's speed untouched for blocks outside the tag.
                return;
            }

            final float oldSpeed = event.getOriginalSpeed();
            // The new speed is built from the original speed, so any new speed set by an earlier
            // handler is replaced. For example, an original speed of 1.5 at level 3 gives 1.5*3+1
            // = 5.5.
            event.setNewSpeed((oldSpeed * lvl)+1);
        }
    }
}
