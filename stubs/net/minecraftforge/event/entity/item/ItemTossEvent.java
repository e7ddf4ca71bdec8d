// Stand-in for Forge (not rebuilt): posted when a player throws an item out; cancelled, the item entity is not added to the world.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemTossEvent extends EntityEvent {
    private final ItemEntity entityItem;
    private final PlayerEntity player;

    public ItemTossEvent(ItemEntity entityItem, PlayerEntity player) {
        super(entityItem);
        this.entityItem = entityItem;
        this.player = player;
    }

    public ItemEntity getEntityItem() {
        return entityItem;
    }

    public PlayerEntity getPlayer() {
        return player;
    }
}
