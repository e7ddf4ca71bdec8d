// Stand-in for Minecraft (not rebuilt): a horse, which also has a jump strength.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class AbstractHorseEntity extends MobEntity {
    public AbstractHorseEntity(World world) {
        super(world);
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        addAttribute(Attributes.field_233830_m_);
    }
}
