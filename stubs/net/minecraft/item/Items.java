// Stand-in for Minecraft (not rebuilt): the vanilla items the code names, and tools, armour and obsidian for a player.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;

public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties()).setRegistryName("air");
    public static final Item field_151134_bR = new Item(new Item.Properties().func_200917_a(1).func_208103_a(Rarity.UNCOMMON)).setRegistryName("enchanted_book");
    /**
     * From here on no item gets a creative tab; the game's diamond gear, bow, crossbow and
     * obsidian each have one.
     */
    public static final Item field_151161_ac = new ArmorItem(EquipmentSlotType.HEAD, new Item.Properties().func_200918_c(363)).setRegistryName("diamond_helmet");
    public static final Item field_151163_ad = new ArmorItem(EquipmentSlotType.CHEST, new Item.Properties().func_200918_c(528)).setRegistryName("diamond_chestplate");
    public static final Item field_151173_ae = new ArmorItem(EquipmentSlotType.LEGS, new Item.Properties().func_200918_c(495)).setRegistryName("diamond_leggings");
    public static final Item field_151175_af = new ArmorItem(EquipmentSlotType.FEET, new Item.Properties().func_200918_c(429)).setRegistryName("diamond_boots");
    public static final Item field_151046_w = new PickaxeItem(new Item.Properties().func_200918_c(1561)).setRegistryName("diamond_pickaxe");
    public static final Item field_151048_u = new SwordItem(new Item.Properties().func_200918_c(1561)).setRegistryName("diamond_sword");
    public static final Item field_221650_am = new BlockItem(Blocks.field_150343_Z, new Item.Properties()).setRegistryName("obsidian");
    public static final Item field_151031_f = new BowItem(new Item.Properties().func_200918_c(384)).setRegistryName("bow");
    public static final Item field_222114_py = new CrossbowItem(new Item.Properties().func_200918_c(326)).setRegistryName("crossbow");
}
