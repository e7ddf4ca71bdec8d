/*
 * Defines a five-level bow enchantment, usable in either hand, that raises an arrow's func_70242_d
 * value as the arrow joins the world. handlerSpawn narrows EntityJoinWorldEvent to arrows whose
 * func_234616_v_ shooter is a player. It then reads this enchantment's level on the stack in the
 * hand from func_184600_cs and adds the bonus once. An integer in the arrow's persistent data
 * guards against adding it again. func_77326_a refuses Enchantments.field_185309_u.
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

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancedPower extends Enchantment
{
    public AdvancedPower()
    {
        // Rarity and slots are fixed here rather than passed in by the caller.
        super(Rarity.VERY_RARE, EnchantmentType.BOW, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
    }

    @Override
    public int func_77325_b()
    {
        return 5;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel)
    {
        // The result is always 50 above func_77321_a at the same level.
        return func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public boolean func_77326_a(Enchantment ench)
    {
        if (ench == Enchantments.field_185309_u) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @SubscribeEvent
    public static void handlerSpawn(EntityJoinWorldEvent event){
        Entity entity = event.getEntity();

        if (!(entity instanceof AbstractArrowEntity)){
            return;
        }
        AbstractArrowEntity arrow = (AbstractArrowEntity)entity;

        // func_234616_v_ may return a non-player or null; the instanceof test below returns in
        // both cases.
        Entity shooter = arrow.func_234616_v_();

        if (!(shooter instanceof PlayerEntity)){
            return;
        }
        PlayerEntity player = (PlayerEntity) shooter;

        // player cannot be null after the instanceof test. The hand check keeps func_184586_b from
        // being called with a null hand.
        if (player == null || player.func_184600_cs() == null){
            return;
        }

        ItemStack stack = player.func_184586_b(player.func_184600_cs());

        // A level of 0 means the stack in that hand lacks this enchantment, so the handler returns
        // before reading or writing the arrow's data.
        int enchLevel = EnchantmentHelper.func_77506_a(Enchants.ADVANCED_POWER.get(), stack);

        if (enchLevel == 0){
            return;
        }

        // The bonus adds 2 per level on top of the arrow's current value when it joins. Level 5
        // adds 10.0. The arrow keeps a mark of it, saved with the arrow, so joining again after a
        // chunk reload or a change of dimension adds nothing more.
        if (arrow.getPersistentData().func_74762_e("lordavio:advanced_power") > 0){
            return;
        }
        // The mark is written before the value changes. The key read above and written here must
        // stay the same string for the guard to hold.
        arrow.getPersistentData().func_74768_a("lordavio:advanced_power", 1);
        arrow.func_70239_b(arrow.func_70242_d() + enchLevel * 2D);
    }
}
