// Stand-in for Minecraft (not rebuilt): an entity's type, one per entity class; PLAYER is the players'.
package net.minecraft.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.PlayerEntity;

public class EntityType<T extends Entity> {
    private static final Map<Class<?>, EntityType<?>> BY_CLASS = new ConcurrentHashMap<>();
    public static final EntityType<PlayerEntity> field_200729_aH = of(PlayerEntity.class);

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityType<T> of(Class<T> entityClass) {
        return (EntityType<T>) BY_CLASS.computeIfAbsent(entityClass, c -> new EntityType<>());
    }
}
