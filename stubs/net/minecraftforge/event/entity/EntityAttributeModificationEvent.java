// Stand-in for Forge (not rebuilt): mod bus event at start-up that adds attributes to entity types.
package net.minecraftforge.event.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        GlobalEntityTypeAttributes.addExtra(entityType, attribute);
    }
}
