// Stand-in for Minecraft (not rebuilt): an entity's type; PLAYER is the players', every other entity class gets its own.
package net.minecraft.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.PlayerEntity;

public class EntityType<T extends Entity> {
    private static final Map<Class<?>, EntityType<?>> BY_CLASS = new ConcurrentHashMap<>();
    public static final EntityType<PlayerEntity> field_200729_aH = of(PlayerEntity.class);

    private final Class<T> entityClass;

    private EntityType(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityType<T> of(Class<T> entityClass) {
        return (EntityType<T>) BY_CLASS.computeIfAbsent(entityClass, c -> new EntityType<>(entityClass));
    }

    @Override
    public String toString() {
        return "EntityType[" + entityClass.getSimpleName() + "]";
    }
}
