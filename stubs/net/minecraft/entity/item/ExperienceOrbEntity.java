// Stand-in for Minecraft (not rebuilt): an experience orb with its value and pick-up delay.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;
    public int field_70532_c;

    public ExperienceOrbEntity(World world) {
        super(world);
    }
}
