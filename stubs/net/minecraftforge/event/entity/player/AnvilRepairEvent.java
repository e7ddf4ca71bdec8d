// Stand-in for Forge (not rebuilt): posted when a player takes the result out of an anvil; listeners may set the anvil's break chance.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class AnvilRepairEvent extends PlayerEvent {
    private final ItemStack left;
    private final ItemStack output;
    private float breakChance = 0.12f;

    public AnvilRepairEvent(PlayerEntity player, ItemStack left, ItemStack right, ItemStack output) {
        super(player);
        this.left = left;
        this.output = output;
    }

    public ItemStack getItemInput() {
        return left;
    }

    public ItemStack getItemResult() {
        return output;
    }

    public float getBreakChance() {
        return breakChance;
    }

    public void setBreakChance(float breakChance) {
        this.breakChance = breakChance;
    }
}
