// Replacement for Ice and Fire, which no registry serves: a tameable dragon with its animation and age.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.citadel.animation.Animation;

import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;

public class EntityDragonBase extends TameableEntity {
    public static final Animation ANIMATION_EAT = new Animation();
    private Animation animation;
    private boolean agingDisabled;
    private int ageInDays;

    public EntityDragonBase(World world) {
        super(world);
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean isAgingDisabled() {
        return agingDisabled;
    }

    public void setAgingDisabled(boolean agingDisabled) {
        this.agingDisabled = agingDisabled;
    }

    public int getAgeInDays() {
        return ageInDays;
    }

    /** Ages the dragon by that many days, unless its aging is disabled. */
    public void growDragon(int days) {
        if (!agingDisabled) {
            ageInDays += days;
        }
    }
}
