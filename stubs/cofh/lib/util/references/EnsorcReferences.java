// Replacement for CoFH Lib, which no registry serves: Ensorcellation's registered enchantments, filled by Ensorcellation once registered.
package cofh.lib.util.references;

import net.minecraft.enchantment.Enchantment;

public class EnsorcReferences {
    public static Enchantment MAGIC_EDGE;
    public static Enchantment PROTECTION_MAGIC;
    public static Enchantment FROST_ASPECT;
    public static Enchantment FIRE_REBUKE;
    public static Enchantment FROST_REBUKE;
    public static Enchantment VOLLEY;
    public static Enchantment SOULBOUND;
}
