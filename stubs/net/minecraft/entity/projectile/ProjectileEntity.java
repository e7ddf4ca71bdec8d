// Stand-in for Minecraft (not rebuilt): a projectile and who shot it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ProjectileEntity extends Entity {
    private Entity shooter;

    public ProjectileEntity(World world) {
        super(world);
    }

    public Entity func_234616_v_() {
        return shooter;
    }

    public void func_212361_a(Entity shooter) {
        this.shooter = shooter;
    }

    /** Sends it along (x, y, z) at the velocity, spread by the inaccuracy, facing where it flies. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = (x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        func_213293_j(x, y, z);
        field_70177_z = (float) Math.toDegrees(Math.atan2(x, z));
        field_70125_A = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }
}
