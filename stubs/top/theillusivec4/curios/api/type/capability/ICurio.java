// Replacement for Curios, which no registry serves: the default curio behaviour (ticks nothing, allows any slot).
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.entity.LivingEntity;

public interface ICurio {
    default void curioTick(String identifier, int index, LivingEntity livingEntity) {
    }

    default boolean canEquip(String identifier, LivingEntity livingEntity) {
        return true;
    }
}
