// Replacement for CoFH Lib, which no registry serves: CoFH Core's registered objects, filled by CoFHCore once registered.
package cofh.lib.util.references;

import net.minecraft.potion.Effect;

public class CoreReferences {
    public static Effect PANACEA;
}
