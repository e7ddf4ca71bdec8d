// Stand-in for Forge (not rebuilt): posted when an item's tooltip is built; listeners may add lines.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, PlayerEntity player, List<ITextComponent> list, ITooltipFlag flags) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = list;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<ITextComponent> getToolTip() {
        return toolTip;
    }
}
