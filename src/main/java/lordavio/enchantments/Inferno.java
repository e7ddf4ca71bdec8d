/*
 * Defines a crossbow enchantment with one level that also listens for entities joining the world.
 * When an arrow appears whose shooter is a player holding this enchantment in either hand, the
 * handler calls func_70015_d(100) on the arrow. Every other entity is left untouched.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Inferno extends Enchantment {
    public Inferno() {
        super(Rarity.RARE, EnchantmentType.CROSSBOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
    }

    public int func_77325_b() {
        return 1;
    }

    public boolean func_185261_e() {
        return false;
    }
    @Override
    public boolean func_230309_h_() {
        return true;
    }
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // A flat 20 is returned for every level, and since func_77325_b returns 1, only level 1
        // ever reaches it.
        return 20;
    }

    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @SubscribeEvent
    public static void handlerSpawn(EntityJoinWorldEvent event){
        Entity entity = event.getEntity();
        if(!(entity instanceof AbstractArrowEntity)) return;
        AbstractArrowEntity arrow = (AbstractArrowEntity) entity;
        Entity shooter = arrow.func_234616_v_();
        if(!(shooter instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) shooter;
        if(player == null || player.func_184600_cs() == null) return;
        // Both hands are checked: a crossbow fires without becoming the active hand.
        if(EnchantmentHelper.func_185284_a(Enchants.INFERNO.get(), player) == 0){
            return;
        }
        arrow.func_70015_d(100);
    }
}
