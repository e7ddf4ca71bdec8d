// Stand-in for Minecraft (not rebuilt): a hit dealt through another entity, e.g. an arrow and its shooter.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity immediate, Entity indirect) {
        super(damageType, immediate);
        indirectEntity = indirect;
    }

    @Override
    public Entity func_76346_g() {
        return indirectEntity;
    }
}
