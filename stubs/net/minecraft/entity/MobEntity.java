// Stand-in for Minecraft (not rebuilt): a mob, which may be aggressive.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    private boolean aggressive;

    public MobEntity(World world) {
        super(world);
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        // Every mob gets attack damage here; vanilla MobEntity adds follow range and attack
        // knockback instead.
        addAttribute(Attributes.field_233823_f_);
        addAttribute(Attributes.field_233819_b_).func_111128_a(16.0D);
    }

    public boolean func_213398_dR() {
        return aggressive;
    }

    public void func_213395_q(boolean aggressive) {
        this.aggressive = aggressive;
    }
}
