// Stand-in for Forge (not rebuilt): posted when a player wakes up from a bed.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerWakeUpEvent extends PlayerEvent {
    public PlayerWakeUpEvent(PlayerEntity player, boolean wakeImmediately, boolean updateWorld) {
        super(player);
    }
}
