// Stand-in for Minecraft (not rebuilt): a pickaxe, a tool of Forge's pickaxe type.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class PickaxeItem extends ToolItem {
    public PickaxeItem(Item.Properties properties) {
        super(properties.addToolType(ToolType.PICKAXE, 0));
    }
}
