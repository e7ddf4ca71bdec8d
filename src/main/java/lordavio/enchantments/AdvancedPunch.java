/*
 * Adds knockback to arrows fired by a player who uses an item with ADVANCED_PUNCH. The enchantment
 * methods set its level cap, cost and compatibility. The static handlerSpawn is put on the Forge
 * bus by the class annotation, so it sees every entity joining a world and must filter for arrows
 * itself. The level is not stored on the arrow: it is read when the arrow joins, from the player's
 * stack in the hand named by func_184600_cs.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

/**
 * Advanced Punch: Increases the knockback of shot arrows
 */

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "lordavio")
public class AdvancedPunch extends Enchantment {
    public AdvancedPunch() {
        // Rarity, BOW type and both hand slots are fixed here, so the caller passes nothing.
        super(Rarity.VERY_RARE, EnchantmentType.BOW, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND });
    }

    @Override
    public int func_77325_b() {
        return 2;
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
    public int func_223551_b(int enchantmentLevel) {
        // Upper cost is the base func_77321_a for the same level plus 50, so the gap between the
        // two bounds stays 50 at every level.
        return super.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // field_185310_v is refused before the base rule is asked; every other enchantment falls
        // through to it.
        if (ench == Enchantments.field_185310_v) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @SubscribeEvent
    public static void handlerSpawn(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof AbstractArrowEntity)) {
            return;
        }
        AbstractArrowEntity arrow = (AbstractArrowEntity) entity;
        // A null shooter also fails the instanceof test below, so arrows with no shooter leave
        // there too.
        Entity shooter = arrow.func_234616_v_();
        if (!(shooter instanceof PlayerEntity)) {
            return;
        }
        PlayerEntity player = (PlayerEntity) shooter;
        // With no hand from func_184600_cs there is no stack to read, so the arrow is left alone.
        if (player == null || player.func_184600_cs() == null) {
            return;
        }
        ItemStack stack = player.func_184586_b(player.func_184600_cs());
        // Zero when the stack lacks the enchantment, which ends the handler.
        int lvl = EnchantmentHelper.func_77506_a(Enchants.ADVANCED_PUNCH.get(), stack);
        if (lvl <= 0) {
            return;
        }
        // Twice the level is passed to func_70240_a: level 1 gives 2, level 2, the cap, gives 4.
        arrow.func_70240_a(lvl * 2);
    }

}
