// Stand-in for Minecraft (not rebuilt): a crossbow.
package net.minecraft.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }
}
