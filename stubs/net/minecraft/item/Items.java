// Stand-in for Minecraft (not rebuilt): the vanilla items the code names, and the tools and armour a player holds and wears.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class Items {
    public static final Item field_190931_a = make("air", new Item.Properties());
    public static final Item field_151134_bR = make("enchanted_book", new Item.Properties().func_200917_a(1).func_208103_a(Rarity.UNCOMMON));
    public static final Item field_151161_ac = make("diamond_helmet", new ArmorItem(EquipmentSlotType.HEAD, new Item.Properties().func_200918_c(363)));
    public static final Item field_151163_ad = make("diamond_chestplate", new ArmorItem(EquipmentSlotType.CHEST, new Item.Properties().func_200918_c(528)));
    public static final Item field_151173_ae = make("diamond_leggings", new ArmorItem(EquipmentSlotType.LEGS, new Item.Properties().func_200918_c(495)));
    public static final Item field_151175_af = make("diamond_boots", new ArmorItem(EquipmentSlotType.FEET, new Item.Properties().func_200918_c(429)));
    public static final Item field_151046_w = make("diamond_pickaxe", new PickaxeItem(new Item.Properties().func_200918_c(1561)));
    public static final Item field_151048_u = make("diamond_sword", new SwordItem(new Item.Properties().func_200918_c(1561)));
    public static final Item field_151031_f = make("bow", new BowItem(new Item.Properties().func_200918_c(384)));
    public static final Item field_222114_py = make("crossbow", new CrossbowItem(new Item.Properties().func_200918_c(326)));

    private static Item make(String name, Item.Properties properties) {
        return new Item(properties).setRegistryName(name);
    }

    private static Item make(String name, Item item) {
        return item.setRegistryName(name);
    }
}
