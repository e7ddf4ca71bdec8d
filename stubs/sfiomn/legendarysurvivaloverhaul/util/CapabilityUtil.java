// Replacement for Legendary Survival Overhaul, which no registry serves: each player's thirst, made full on first use.
package sfiomn.legendarysurvivaloverhaul.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.PlayerEntity;

import sfiomn.legendarysurvivaloverhaul.api.thirst.IThirstCapability;

public class CapabilityUtil {
    /**
     * Kept only in memory here, so hydration is not saved; the mod stores it in a capability
     * attached to the player.
     */
    private static final Map<PlayerEntity, IThirstCapability> THIRST = new WeakHashMap<>();

    public static IThirstCapability getThirstCapability(PlayerEntity player) {
        return THIRST.computeIfAbsent(player, p -> new Thirst());
    }

    private static class Thirst implements IThirstCapability {
        private int hydration = MAX_HYDRATION;

        @Override
        public int getHydrationLevel() {
            return hydration;
        }

        @Override
        public void setHydrationLevel(int hydration) {
            this.hydration = hydration;
        }

        @Override
        public void addHydrationLevel(int hydration) {
            this.hydration = Math.max(0, Math.min(MAX_HYDRATION, this.hydration + hydration));
        }

        @Override
        public boolean isHydrationLevelAtMax() {
            return hydration >= MAX_HYDRATION;
        }
    }
}
