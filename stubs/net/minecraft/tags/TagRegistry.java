// Stand-in for Minecraft (not rebuilt): the tags of one kind by id; the host (a test) fills their entries.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TagRegistry<T> {
    private final Map<ResourceLocation, NamedTag<T>> tags = new HashMap<>();

    /** The tag with this id, made empty the first time it is asked for. */
    public NamedTag<T> get(ResourceLocation name) {
        return tags.computeIfAbsent(name, id -> new NamedTag<>());
    }

    public static class NamedTag<T> implements ITag.INamedTag<T> {
        public final Set<T> entries = new HashSet<>();

        @Override
        public boolean func_230235_a_(T element) {
            return entries.contains(element);
        }
    }
}
