// Stand-in for Minecraft (not rebuilt): the key of an entry in a registry; one instance per key, so == compares.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.registry.Registry;

public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> KEYS = new ConcurrentHashMap<>();
    /**
     * Only the location is kept, while Minecraft's key also keeps its registry's id.
     */
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (RegistryKey<T>) KEYS.computeIfAbsent(registry.location + " / " + location, k -> new RegistryKey<>(location));
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) {
        return (RegistryKey<Registry<T>>) KEYS.computeIfAbsent("minecraft:root / " + location, k -> new RegistryKey<>(location));
    }
}
