// Stand-in for Forge (not rebuilt): posted when an item entity's life runs out; cancelled, it lives extraLife more ticks.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemExpireEvent extends EntityEvent {
    private final ItemEntity entityItem;
    private int extraLife;

    public ItemExpireEvent(ItemEntity entityItem, int extraLife) {
        super(entityItem);
        this.entityItem = entityItem;
        this.extraLife = extraLife;
    }

    public ItemEntity getEntityItem() {
        return entityItem;
    }

    public int getExtraLife() {
        return extraLife;
    }

    public void setExtraLife(int extraLife) {
        this.extraLife = extraLife;
    }
}
