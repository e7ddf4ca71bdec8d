// Stand-in for Minecraft (not rebuilt): fluid tags; WATER holds water, as the game's data has it.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ResourceLocation;

public class FluidTags {
    public static final TagRegistry<Fluid> REGISTRY = new TagRegistry<>();
    public static final ITag.INamedTag<Fluid> field_206959_a = REGISTRY.get(new ResourceLocation("water"));

    public static ITag.INamedTag<Fluid> createOptional(ResourceLocation name) {
        return REGISTRY.get(name);
    }

    static {
        REGISTRY.get(new ResourceLocation("water")).entries.add(Fluids.field_204546_a);
    }
}
