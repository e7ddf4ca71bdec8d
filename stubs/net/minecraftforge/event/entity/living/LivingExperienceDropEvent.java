// Stand-in for Forge (not rebuilt): posted when a dying living entity drops experience; listeners may change the amount.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    private final PlayerEntity attackingPlayer;
    private int droppedExperience;

    public LivingExperienceDropEvent(LivingEntity entity, PlayerEntity attackingPlayer, int originalExperience) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
        // Forge's event also keeps the first amount for getOriginalExperience; this stub stores
        // only the amount listeners change.
        this.droppedExperience = originalExperience;
    }

    public PlayerEntity getAttackingPlayer() {
        return attackingPlayer;
    }

    public int getDroppedExperience() {
        return droppedExperience;
    }

    public void setDroppedExperience(int droppedExperience) {
        this.droppedExperience = droppedExperience;
    }
}
