// Replacement for Bountiful Baubles, which no registry serves: its config value the mod reads (get/set, on by default).
package cursedflames.bountifulbaubles.common.config;

import java.util.concurrent.atomic.AtomicBoolean;

public class Config {
    /** Whether sleeping restores the max health a broken heart took. */
    public static final AtomicBoolean BROKEN_HEART_REGEN = new AtomicBoolean(true);
}
