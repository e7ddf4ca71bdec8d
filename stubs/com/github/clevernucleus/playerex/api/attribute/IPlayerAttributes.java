// Replacement for PlayerEx, which no registry serves: a player's attributes, changed through modifiers.
package com.github.clevernucleus.playerex.api.attribute;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;

public interface IPlayerAttributes {
    void applyModifier(PlayerEntity player, IPlayerAttribute attribute, AttributeModifier modifier);

    void removeModifier(PlayerEntity player, IPlayerAttribute attribute, AttributeModifier modifier);
}
