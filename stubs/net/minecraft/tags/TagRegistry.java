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
        return tags.computeIfAbsent(name, NamedTag::new);
    }

    public static class NamedTag<T> implements ITag.INamedTag<T> {
        private final ResourceLocation name;
        public final Set<T> entries = new HashSet<>();

        NamedTag(ResourceLocation name) {
            this.name = name;
        }

        @Override
        public boolean func_230235_a_(T element) {
            return entries.contains(element);
        }

        @Override
        public ResourceLocation func_230234_a_() {
            return name;
        }
    }
}
