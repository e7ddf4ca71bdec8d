// Stand-in for Forge (not rebuilt): posted as a living entity starts and keeps using an item.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    /**
     * The duration given to Start and Tick is dropped here, whereas Forge's event keeps it for
     * getDuration and setDuration.
     */
    private LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    @Cancelable
    public static class Start extends LivingEntityUseItemEvent {
        public Start(LivingEntity entity, ItemStack item, int duration) {
            super(entity, item);
        }
    }

    @Cancelable
    public static class Tick extends LivingEntityUseItemEvent {
        public Tick(LivingEntity entity, ItemStack item, int duration) {
            super(entity, item);
        }
    }
}
