// Stand-in for Forge (not rebuilt): events about a player's experience.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerXpEvent extends PlayerEvent {
    public PlayerXpEvent(PlayerEntity player) {
        super(player);
    }

    /** Posted when a player collides with an orb; cancelled, the game does not pick it up. */
    @Cancelable
    public static class PickupXp extends PlayerXpEvent {
        private final ExperienceOrbEntity orb;

        public PickupXp(PlayerEntity player, ExperienceOrbEntity orb) {
            super(player);
            this.orb = orb;
        }

        public ExperienceOrbEntity getOrb() {
            return orb;
        }
    }

    /** Posted before experience points are given to a player; listeners may change the amount. */
    @Cancelable
    public static class XpChange extends PlayerXpEvent {
        private int amount;

        public XpChange(PlayerEntity player, int amount) {
            super(player);
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
