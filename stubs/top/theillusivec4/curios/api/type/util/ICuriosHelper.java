// Replacement for Curios, which no registry serves: finds worn curios; equipCurio/unequipCurio stand for the curio GUI.
package top.theillusivec4.curios.api.type.util;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosHelper {
    List<SlotResult> findCurios(LivingEntity livingEntity, Item item);

    Optional<SlotResult> findEquippedCurio(Item item, LivingEntity livingEntity);

    /** Puts the stack in slot index of the slot type, as the curio GUI does; returns whether it was accepted. */
    boolean equipCurio(LivingEntity livingEntity, String identifier, int index, ItemStack stack);

    /** Takes the stack out of the slot, as the curio GUI does; returns it (EMPTY if the slot was empty). */
    ItemStack unequipCurio(LivingEntity livingEntity, String identifier, int index);
}
