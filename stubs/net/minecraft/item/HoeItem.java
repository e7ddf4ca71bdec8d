// Stand-in for Minecraft (not rebuilt): a hoe, a tool of Forge's hoe type.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class HoeItem extends ToolItem {
    public HoeItem(Item.Properties properties) {
        super(properties.addToolType(ToolType.HOE, 0));
    }
}
