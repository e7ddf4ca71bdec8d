// Stand-in for Minecraft/Forge (not rebuilt): the kinds of item an enchantment fits; Forge lets mods create more.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;

public final class EnchantmentType {
    public static final EnchantmentType ARMOR = new EnchantmentType(item -> item instanceof ArmorItem);
    public static final EnchantmentType ARMOR_FEET = armor(EquipmentSlotType.FEET);
    public static final EnchantmentType ARMOR_LEGS = armor(EquipmentSlotType.LEGS);
    public static final EnchantmentType ARMOR_CHEST = armor(EquipmentSlotType.CHEST);
    public static final EnchantmentType ARMOR_HEAD = armor(EquipmentSlotType.HEAD);
    public static final EnchantmentType WEAPON = new EnchantmentType(item -> item instanceof SwordItem);
    public static final EnchantmentType DIGGER = new EnchantmentType(item -> item instanceof ToolItem);
    public static final EnchantmentType BREAKABLE = new EnchantmentType(Item::func_77645_m);
    public static final EnchantmentType BOW = new EnchantmentType(item -> item instanceof BowItem);
    public static final EnchantmentType CROSSBOW = new EnchantmentType(item -> item instanceof CrossbowItem);

    private final Predicate<Item> fits;

    private EnchantmentType(Predicate<Item> fits) {
        this.fits = fits;
    }

    /**
     * The name is ignored, unlike Forge, which adds the new type as an enum constant under that
     * name.
     */
    public static EnchantmentType create(String name, Predicate<Item> fits) {
        return new EnchantmentType(fits);
    }

    private static EnchantmentType armor(EquipmentSlotType slot) {
        return new EnchantmentType(item -> item instanceof ArmorItem && ((ArmorItem) item).func_185083_B_() == slot);
    }

    public boolean func_77557_a(Item item) {
        return fits.test(item);
    }
}
