// Replacement for Ice and Fire, which no registry serves: which entities are frozen, and until which game tick.
package com.github.alexthe666.iceandfire.entity.props;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

public class FrozenProperties {
    private static final Map<LivingEntity, Long> FROZEN_UNTIL = new WeakHashMap<>();

    public static boolean isFrozen(LivingEntity entity) {
        return FROZEN_UNTIL.getOrDefault(entity, 0L) > entity.field_70170_p.func_82737_E();
    }

    public static void setFrozenFor(LivingEntity entity, int ticks) {
        FROZEN_UNTIL.put(entity, entity.field_70170_p.func_82737_E() + ticks);
    }
}
