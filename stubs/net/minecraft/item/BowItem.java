// Stand-in for Minecraft (not rebuilt): a bow.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }
}
