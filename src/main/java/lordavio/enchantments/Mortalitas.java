/*
 * Defines an eight-level weapon enchantment that keeps a kill counter in a stack's NBT under
 * "mortalitas". The counter rises when a player kills a MobEntity for which func_213398_dR is true
 * while the stack from func_184614_ca carries the enchantment, and it stops at 100. When the
 * player dies, the counter is zeroed on every enchanted stack in their inventory. A client tooltip
 * shows the counter, switching to a separate text key once it reaches 100. func_152376_a gives 0
 * for every level and creature type.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;
import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

import uniquee.UE;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Mortalitas extends Enchantment {

    public Mortalitas(Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b() {
        return 8;
    }

    public boolean func_185261_e()
    {
        return true;
    }
    @Override
    public boolean func_230309_h_(){
        return false;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Any listed enchantment yields false; every other one defers to the superclass.
        return (ench == Enchantments.field_185302_k
                || ench == Enchantments.field_185303_l
                || ench == Enchantments.field_180312_n
                || ench == UE.ADV_SMITE
                || ench == UE.ADV_BANE_OF_ARTHROPODS
                || ench == Enchants.DULL_EDGE.get()
                || ench == EnsorcReferences.MAGIC_EDGE
                || ench == Enchants.ADVANCED_SMITE.get()
                || ench == Enchants.ADVANCED_BANE_OF_ARTHROPODS.get()
                || ench == Enchants.ADVANCED_SHARPNESS.get()
                || ench == Enchants.ADVANCED_SMITE.get()
                || ench == Enchants.ADVANCED_BANE_OF_ARTHROPODS.get()
                || ench == UE.ADV_SHARPNESS
                || ench == UE.ADV_BANE_OF_ARTHROPODS
                || ench == UE.ADV_SMITE ? false : super.func_77326_a(ench));
    }

    @SubscribeEvent
    public static void killedWithMortalitas(LivingDeathEvent event){
        // Both the killer and the victim are checked with instanceof, which also excludes a null
        // killer.
        if(event.getSource().func_76346_g() instanceof PlayerEntity && event.getEntity() instanceof MobEntity){
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            MobEntity mob = (MobEntity) event.getEntity();
            ItemStack stack = player.func_184614_ca();
            // Only the stack from func_184614_ca is read, so an enchanted item held anywhere else
            // earns nothing for the kill.
            int level = EnchantmentHelper.func_77506_a(Enchants.Mortalitas.get(), stack);
            if(level > 0 && mob.func_213398_dR()){
                CompoundNBT compound = stack.func_196082_o();
                // The check makes 100 the ceiling: a counter at 99 becomes 100, and later kills
                // leave it there.
                if(compound.func_74762_e("mortalitas") < 100){
                    compound.func_74768_a("mortalitas", compound.func_74762_e("mortalitas") + 1);
                }
            }
        }
    }

    @Override
    public float func_152376_a(int level, CreatureAttribute creatureType) {
        return 0F;
    }

    @SubscribeEvent
    public static void handlerDeathWithMortalitas(LivingDeathEvent event){
        if(event.getEntityLiving() instanceof PlayerEntity){
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            // Every inventory slot is scanned. The death is handled on the server, so each
            // enchanted stack of the dying player is reset here, with no packet.
            for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
                ItemStack itemStack = player.field_71071_by.func_70301_a(i);
                // Utils.getItemEnchantmentLevel decides which stacks count; stacks without the
                // enchantment keep their NBT untouched.
                int lvl = Utils.getItemEnchantmentLevel(Enchants.Mortalitas.get(), itemStack);
                if(lvl > 0){
                    // Writing 0 rather than removing the key means the tooltip then shows 0 for
                    // these stacks.
                    itemStack.func_196082_o().func_74768_a("mortalitas", 0);
                }
            }
        }
    }


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void handlerTooltip(ItemTooltipEvent event){
        int level = EnchantmentHelper.func_77506_a(Enchants.Mortalitas.get(), event.getItemStack());
        // Stacks without this enchantment get no extra tooltip line.
        if(level == 0) return;
        ItemStack stack = event.getItemStack();
        CompoundNBT compound = stack.func_196082_o();
        int mortalitasValue = compound.func_74762_e("mortalitas");

        // Values below 100 use the lvl key and values of 100 or more use the lvl_max key, both
        // with the number as argument. So 42 shows through lvl and 100 through lvl_max.
        if(mortalitasValue < 100)
            event.getToolTip().add(new TranslationTextComponent("enchantment.lordavio.mortalitas.lvl", mortalitasValue));
        else
            event.getToolTip().add(new TranslationTextComponent("enchantment.lordavio.mortalitas.lvl_max", mortalitasValue));
    }
}
