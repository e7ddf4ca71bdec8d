// Stand-in for Minecraft (not rebuilt): the vanilla enchantments the code names, with rarity, type, slots and max level.
package net.minecraft.enchantment;

import net.minecraft.enchantment.Enchantment.Rarity;
import net.minecraft.inventory.EquipmentSlotType;

public class Enchantments {
    private static final EquipmentSlotType[] ARMOR = { EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
            EquipmentSlotType.FEET };
    private static final EquipmentSlotType[] MAINHAND = { EquipmentSlotType.MAINHAND };

    public static final Enchantment field_180310_c = make("protection", Rarity.COMMON, EnchantmentType.ARMOR, 4, ARMOR);
    public static final Enchantment field_77329_d = make("fire_protection", Rarity.UNCOMMON, EnchantmentType.ARMOR, 4, ARMOR);
    public static final Enchantment field_185297_d = make("blast_protection", Rarity.RARE, EnchantmentType.ARMOR, 4, ARMOR);
    public static final Enchantment field_180308_g = make("projectile_protection", Rarity.UNCOMMON, EnchantmentType.ARMOR, 4, ARMOR);
    public static final Enchantment field_92091_k = make("thorns", Rarity.VERY_RARE, EnchantmentType.ARMOR_CHEST, 3, ARMOR);
    public static final Enchantment field_185301_j = make("frost_walker", Rarity.RARE, EnchantmentType.ARMOR_FEET, 2,
            EquipmentSlotType.FEET);
    public static final Enchantment field_185302_k = make("sharpness", Rarity.COMMON, EnchantmentType.WEAPON, 5, MAINHAND);
    public static final Enchantment field_185303_l = make("smite", Rarity.UNCOMMON, EnchantmentType.WEAPON, 5, MAINHAND);
    public static final Enchantment field_180312_n = make("bane_of_arthropods", Rarity.UNCOMMON, EnchantmentType.WEAPON, 5, MAINHAND);
    public static final Enchantment field_180313_o = make("knockback", Rarity.UNCOMMON, EnchantmentType.WEAPON, 2, MAINHAND);
    public static final Enchantment field_77334_n = make("fire_aspect", Rarity.RARE, EnchantmentType.WEAPON, 2, MAINHAND);
    public static final Enchantment field_185305_q = make("efficiency", Rarity.COMMON, EnchantmentType.DIGGER, 5, MAINHAND);
    public static final Enchantment field_185306_r = make("silk_touch", Rarity.VERY_RARE, EnchantmentType.DIGGER, 1, MAINHAND);
    public static final Enchantment field_185307_s = make("unbreaking", Rarity.UNCOMMON, EnchantmentType.BREAKABLE, 3, MAINHAND);
    public static final Enchantment field_185308_t = make("fortune", Rarity.RARE, EnchantmentType.DIGGER, 3, MAINHAND);
    public static final Enchantment field_185309_u = make("power", Rarity.COMMON, EnchantmentType.BOW, 5, MAINHAND);
    public static final Enchantment field_185310_v = make("punch", Rarity.RARE, EnchantmentType.BOW, 2, MAINHAND);
    public static final Enchantment field_185311_w = make("flame", Rarity.RARE, EnchantmentType.BOW, 1, MAINHAND);
    public static final Enchantment field_222192_G = make("multishot", Rarity.RARE, EnchantmentType.CROSSBOW, 1, MAINHAND);
    public static final Enchantment field_185296_A = make("mending", Rarity.RARE, EnchantmentType.BREAKABLE, 1, EquipmentSlotType.values());
    public static final Enchantment field_190940_C = make("vanishing_curse", Rarity.VERY_RARE, EnchantmentType.BREAKABLE, 1,
            EquipmentSlotType.values());

    private static Enchantment make(String name, Rarity rarity, EnchantmentType type, int maxLevel, EquipmentSlotType... slots) {
        // Only the max level is overridden, so each entry keeps the base hooks: no protection or
        // damage bonus, no hit effects, compatible with any other enchantment, never treasure or
        // curse; in Minecraft, protection, sharpness, thorns, frost walker, mending, vanishing
        // curse and others override these.
        return new Enchantment(rarity, type, slots) {
            @Override
            public int func_77325_b() {
                return maxLevel;
            }
        }.setRegistryName(name);
    }
}
