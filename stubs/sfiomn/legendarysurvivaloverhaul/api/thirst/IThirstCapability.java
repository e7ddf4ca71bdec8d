// Replacement for Legendary Survival Overhaul, which no registry serves: a player's hydration.
package sfiomn.legendarysurvivaloverhaul.api.thirst;

public interface IThirstCapability {
    int MAX_HYDRATION = 20;

    int getHydrationLevel();

    void setHydrationLevel(int hydration);

    /** Adds to the level, kept within 0 and MAX_HYDRATION. */
    void addHydrationLevel(int hydration);

    boolean isHydrationLevelAtMax();
}
