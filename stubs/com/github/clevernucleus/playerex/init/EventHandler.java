// Replacement for PlayerEx, which no registry serves: its update and sync after attributes change.
package com.github.clevernucleus.playerex.init;

import net.minecraft.entity.player.PlayerEntity;

public class EventHandler {
    /** Nothing to recompute: the modifiers sit on the player's own attribute instances. */
    public static void update(PlayerEntity player) {
    }

    /** Nothing to send: in the one integrated game the client player is the server player. */
    public static void sync(PlayerEntity player) {
    }
}
