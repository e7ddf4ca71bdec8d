// Stand-in for Minecraft (not rebuilt): a digging tool.
package net.minecraft.item;

public class ToolItem extends Item {
    public ToolItem(Item.Properties properties) {
        super(properties);
    }
}
