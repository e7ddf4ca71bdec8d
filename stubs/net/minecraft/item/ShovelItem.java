// Stand-in for Minecraft (not rebuilt): a shovel, a tool of Forge's shovel type.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class ShovelItem extends ToolItem {
    public ShovelItem(Item.Properties properties) {
        super(properties.addToolType(ToolType.SHOVEL, 0));
    }
}
