// Stand-in for Minecraft (not rebuilt): a shears.
package net.minecraft.item;

public class ShearsItem extends Item {
    public ShearsItem(Item.Properties properties) {
        super(properties);
    }
}
