// Replacement for Curios, which no registry serves: the hooks a curio item may override (defaults do nothing, allow).
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Gives a curio item optional hooks: the tick, equip and unequip callbacks do nothing, and
 * canEquip always returns true.
 */
public interface ICurioItem {
    ICurio defaultInstance = new ICurio() {
    };

    default void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }

    default boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        return true;
    }

    default void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
    }

    default void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
    }

    @Deprecated
    default void onEquip(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }

    @Deprecated
    default void onUnequip(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }
}
