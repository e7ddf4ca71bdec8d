// Stand-in for Minecraft (not rebuilt): an arrow with its base damage and knockback.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class AbstractArrowEntity extends ProjectileEntity {
    private double damage = 2.0D;
    public int knockbackStrength;

    public AbstractArrowEntity(World world) {
        super(world);
    }

    public double func_70242_d() {
        return damage;
    }

    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    public void func_70240_a(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
    }
}
