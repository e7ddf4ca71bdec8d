// Stand-in for Minecraft (not rebuilt): a fluid; its default state is its source.
package net.minecraft.fluid;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final FluidState source = new FluidState(this, true);

    public FluidState func_207188_f() {
        return source;
    }
}
