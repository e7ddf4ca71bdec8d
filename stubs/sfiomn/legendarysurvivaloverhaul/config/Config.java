// Replacement for Legendary Survival Overhaul, which no registry serves: its config values the canteens read.
package sfiomn.legendarysurvivaloverhaul.config;

public class Config {
    public static class Baked {
        public static int largeCanteenCapacity = 6;
        /** Hydration one drink from a canteen gives. */
        public static int canteenHydration = 3;
    }
}
