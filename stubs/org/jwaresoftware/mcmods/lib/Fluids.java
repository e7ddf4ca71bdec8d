// Replacement for Carrots lib, which no registry serves: its fluid tags.
package org.jwaresoftware.mcmods.lib;

import net.minecraft.fluid.Fluid;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;

public class Fluids {
    public static class Tags {
        public static final ITag.INamedTag<Fluid> POTABLE_WATER = FluidTags.createOptional(new ResourceLocation(CarrotsLib.MODID, "potable_water"));
    }
}
