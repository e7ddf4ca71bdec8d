// Stand-in for Minecraft (not rebuilt): a sword, the weapon melee enchantments fit.
package net.minecraft.item;

public class SwordItem extends Item {
    public SwordItem(Item.Properties properties) {
        super(properties);
    }
}
