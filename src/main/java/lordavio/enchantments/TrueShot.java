/*
 * Tracks arrows shot from a TRUE_SHOT bow or crossbow. When an arrow joins a server world, the
 * spawn handler checks the shooting player's held item, calls func_189654_d(true) on the arrow and
 * records it in trueShotArrows. On each server tick, the tick handler walks that shared list,
 * removes arrows that are too old or no longer alive, and stops tracking them. An arrow is only
 * tracked if the spawn handler saw it first. The enchantment is a single-level treasure for bows
 * that also accepts crossbows and will not combine with field_222192_G or VOLLEY.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TrueShot extends Enchantment {
    public TrueShot() {
        super(Rarity.VERY_RARE, EnchantmentType.BOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public boolean func_185261_e() { //is treasure? will not appear in enchantment table
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // Crossbows are accepted in addition to whatever the base check allows.
        return (stack.func_77973_b() instanceof CrossbowItem) || super.func_92089_a(stack);
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        if (ench == Enchantments.field_222192_G || ench == EnsorcReferences.VOLLEY) return false;
        return super.func_77326_a(ench);
    }

    /**
     * Static and mutable, shared by both handlers; an entry stays until the tick handler drops it.
     */
    public static List<AbstractArrowEntity> trueShotArrows = new ArrayList<>();

    @SubscribeEvent
    public static void handlerWorldTick(TickEvent.ServerTickEvent event) {
        // Removals are collected and applied after the loop, because removing from trueShotArrows
        // while iterating it would throw ConcurrentModificationException.
        List<AbstractArrowEntity> removeTrueShot = new ArrayList<>();
        for (AbstractArrowEntity arrow : trueShotArrows) {
            // Once field_70173_aa passes 40 * 10 = 400, the arrow is removed from the world and
            // then dropped from the list; one already gone (picked up, despawned or unloaded)
            // is dropped too.
            if (arrow.field_70173_aa > 40 * 10 || !arrow.func_70089_S()) {
                arrow.func_70106_y();
                removeTrueShot.add(arrow);
            }
        }
        trueShotArrows.removeAll(removeTrueShot);
    }

    @SubscribeEvent
    public static void handlerSpawn(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        // Only arrows shot by a player are handled, on the server only, where the list is ticked.
        // The TRUE_SHOT level is read from the hand that func_184600_cs reports.
        if (event.getWorld().field_72995_K || !(entity instanceof AbstractArrowEntity)) return;
        AbstractArrowEntity arrow = (AbstractArrowEntity) entity;
        Entity shooter = arrow.func_234616_v_();
        if (!(shooter instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) shooter;
        // When func_184600_cs returns null, there is no hand to read a stack from, so the arrow is
        // left alone.
        if (player == null || player.func_184600_cs() == null) return;
        ItemStack stack = player.func_184586_b(player.func_184600_cs());

        // Arrows from an item without TRUE_SHOT are neither changed nor tracked.
        if (EnchantmentHelper.func_77506_a(Enchants.TRUE_SHOT.get(), stack) == 0) return;
        arrow.func_189654_d(true);
        trueShotArrows.add(arrow);
    }
}
