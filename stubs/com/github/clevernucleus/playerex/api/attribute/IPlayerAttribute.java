// Replacement for PlayerEx, which no registry serves: one of its attributes, standing for the player's own attribute it maps onto.
package com.github.clevernucleus.playerex.api.attribute;

import net.minecraft.entity.ai.attributes.Attribute;

public interface IPlayerAttribute {
    Attribute get();
}
