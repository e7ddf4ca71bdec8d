// Stand-in for Minecraft (not rebuilt): an axe, a tool of Forge's axe type.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class AxeItem extends ToolItem {
    public AxeItem(Item.Properties properties) {
        super(properties.addToolType(ToolType.AXE, 0));
    }
}
