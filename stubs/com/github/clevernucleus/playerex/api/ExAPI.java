// Replacement for PlayerEx, which no registry serves: the way to a player's attributes.
package com.github.clevernucleus.playerex.api;

import java.util.Optional;

import com.github.clevernucleus.playerex.api.attribute.IPlayerAttributes;
import com.github.clevernucleus.playerex.init.capability.AttributesCapability;

import net.minecraft.entity.player.PlayerEntity;

public class ExAPI {
    private static final IPlayerAttributes ATTRIBUTES = new AttributesCapability();

    /** Every player has them; they live on the player's own attribute instances. */
    public static Optional<IPlayerAttributes> playerAttributes(PlayerEntity player) {
        return Optional.of(ATTRIBUTES);
    }
}
