// Stand-in for Minecraft (not rebuilt): a mob a player can tame and own.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class TameableEntity extends MobEntity {
    private UUID ownerId;
    private boolean tamed;

    public TameableEntity(World world) {
        super(world);
    }

    public UUID func_184753_b() {
        return ownerId;
    }

    public void func_184754_b(UUID ownerId) {
        this.ownerId = ownerId;
    }

    public boolean func_70909_n() {
        return tamed;
    }

    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }
}
