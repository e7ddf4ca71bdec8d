// Stand-in for Minecraft/Forge (not rebuilt): block tags.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    public static final TagRegistry<Block> REGISTRY = new TagRegistry<>();

    public static ITag.INamedTag<Block> createOptional(ResourceLocation name) {
        return REGISTRY.get(name);
    }
}
