/*
 * Defines a WEAPON-type enchantment, up to level 3, that also fits any ToolItem and raises the
 * experience a player earns. Two static handlers on the Forge bus read this enchantment's level
 * from the stack returned by the player's func_184614_ca. handlerExpDrop scales experience from
 * entities by a third per level. onBlockBreak scales experience from blocks by a quarter per
 * level, after adding a random bonus. The override methods only fix constants and which items are
 * accepted.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ToolItem;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

import uniquebase.utils.MiscUtil;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Adept extends Enchantment
{
    public Adept(Rarity rarityIn, EquipmentSlotType... slots)
    {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // Any ToolItem is accepted in addition to whatever the superclass accepts for the WEAPON
        // type.
        return stack.func_77973_b() instanceof ToolItem || super.func_92089_a(stack);
    }

    @Override
    public int func_223551_b(int enchantmentLevel)
    {
        // The result is always 50 above func_77321_a at the same level.
        return func_77321_a(enchantmentLevel) + 50;
    }

    @SubscribeEvent
    public static void handlerExpDrop(LivingExperienceDropEvent event){
        // Drops from players, and drops with no attacking player, are skipped, so the player read
        // below is never null.
        if (event.getEntity() instanceof PlayerEntity || event.getAttackingPlayer() == null){
            return;
        }
        PlayerEntity player = event.getAttackingPlayer();
        int lvl = Utils.getItemEnchantmentLevel(Enchants.ADEPT.get(), player.func_184614_ca());
        if (lvl > 0) {
            // Adds a third of the base per level, then truncates. For example, 10 xp at level 3
            // gives 10 + 10 * 0.99 = 19.9, stored as 19.
            int resultExp = (int) (event.getDroppedExperience() + event.getDroppedExperience() * (lvl * 0.33));
            event.setDroppedExperience(resultExp);

        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event){
        if (event.getPlayer() == null){
            return;
        }
        PlayerEntity player = event.getPlayer();
        ItemStack held = player.func_184614_ca();
        Object2IntMap<Enchantment> enchs = MiscUtil.getEnchantments(held);
        // The level comes from the enchantment map of the held stack; when it is not positive, the
        // event is left unchanged.
        int level = enchs.getInt(Enchants.ADEPT.get());
        if (level > 0) {
            // Blocks that drop no experience stay at zero and skip the random draw.
            if (event.getExpToDrop() == 0)
                return;
            // bonus grows randomly with the Fortune level of the held item
            level += event.getWorld().func_201674_k().nextInt(enchs.getInt(Enchantments.field_185308_t) + 1) + 1;
            // For example, Adept 2 with field_185308_t at 0 gives nextInt(1) + 1 = 1, so level
            // becomes 3 and 4 xp becomes 4 + 4 * 0.75 = 7. With field_185308_t at 3, the added
            // bonus ranges from 1 to 4.
            event.setExpToDrop((int) (event.getExpToDrop() + event.getExpToDrop() * (level * 0.25)));
        }
    }
}
