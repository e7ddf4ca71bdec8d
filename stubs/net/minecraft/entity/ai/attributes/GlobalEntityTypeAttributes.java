// Stand-in for Minecraft/Forge (not rebuilt): extra attributes per entity type, from EntityAttributeModificationEvent.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityType;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, List<Attribute>> EXTRAS = new HashMap<>();

    public static void addExtra(EntityType<?> type, Attribute attribute) {
        EXTRAS.computeIfAbsent(type, t -> new ArrayList<>()).add(attribute);
    }

    public static List<Attribute> getExtras(EntityType<?> type) {
        return EXTRAS.getOrDefault(type, Collections.emptyList());
    }
}
