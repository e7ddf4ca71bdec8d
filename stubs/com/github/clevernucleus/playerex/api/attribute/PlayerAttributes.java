// Replacement for PlayerEx, which no registry serves: its attributes the mod names, mapped onto the player's own.
package com.github.clevernucleus.playerex.api.attribute;

import net.minecraft.entity.ai.attributes.Attributes;

public class PlayerAttributes {
    public static final IPlayerAttribute ARMOR = () -> Attributes.field_233826_i_;
    public static final IPlayerAttribute ARMOR_TOUGHNESS = () -> Attributes.field_233827_j_;
}
