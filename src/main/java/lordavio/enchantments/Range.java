/*
 * Defines a one-level bow enchantment, also accepted on crossbows, that speeds up arrows shot by
 * players. The static handlerSpawn listener, registered on the Forge bus by the class annotation,
 * inspects each entity as it joins a world. It finds the shooter's stack through func_184600_cs
 * and multiplies the arrow's motion by 1.3, doing so only once because a saved tag makes later
 * joins skip the arrow.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Range extends Enchantment{
	public Range()
	{ 
		super(Rarity.RARE, EnchantmentType.BOW, new EquipmentSlotType[] 
				{ EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND }
				);
	} 
	@Override
    public int func_77325_b(){
        return 1;
	}
	@Override
    public boolean func_185261_e() {
	    return true;
    }
	 
	@Override
    public boolean func_230309_h_() {
        return false;
    } 
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return func_77321_a(enchantmentLevel) + 50;
	}
	
	@Override
	public boolean func_92089_a(ItemStack stack) {
		// Crossbow items are accepted whatever the inherited check says, and every other stack
		// falls back to that check.
		if (stack.func_77973_b() instanceof CrossbowItem) 
			return true;
		else 
			return super.func_92089_a(stack);
	}
	
	@Override
	public boolean func_77326_a(Enchantment other) {
		return super.func_77326_a(other);
	}
	
	@SubscribeEvent
    public static void handlerSpawn (EntityJoinWorldEvent event) 
    { 
        Entity entity = event.getEntity(); 
        if (!(entity instanceof AbstractArrowEntity)) 
            return; 
        AbstractArrowEntity arrow = (AbstractArrowEntity)entity; 
        Entity shooter = arrow.func_234616_v_(); 
        if (!(shooter instanceof PlayerEntity)) 
            return;
        PlayerEntity player = (PlayerEntity) shooter;
		if (player == null) 
		    return;
		// Leaves when func_184600_cs gives null, so the stack lookup below always has a hand to
		// read.
		if (player.func_184600_cs()== null) 
		    return;
		
		ItemStack stack = player.func_184586_b(player.func_184600_cs()); 
		// The arrow is left unchanged when the stack in that hand has no Range.
		if (EnchantmentHelper.func_77506_a(Enchants.RANGE.get(), stack) == 0) 
		    return;
        // The arrow keeps a mark, saved with it, so joining again after a chunk reload or a
        // change of dimension does not speed it up a second time.
        if (arrow.getPersistentData().func_74762_e("lordavio:range") > 0)
            return;
        arrow.getPersistentData().func_74768_a("lordavio:range", 1);
        //scale the arrow's velocity by 1.3
		double x = arrow.func_213322_ci().func_82615_a() * 1.3;
		double y = arrow.func_213322_ci().func_82617_b() * 1.3;
		double z = arrow.func_213322_ci().func_82616_c() * 1.3;
		
		// Each axis is multiplied by the same factor, so motion (1.0, 0.5, -2.0) becomes (1.3,
		// 0.65, -2.6) and the direction does not change.
		arrow.func_213293_j(x,y,z); 
    }
	
}
