// Stand-in for Minecraft (not rebuilt): the sounds the code plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187615_H = new SoundEvent(new ResourceLocation("item.bottle.fill"));
    public static final SoundEvent field_187602_cF = new SoundEvent(new ResourceLocation("entity.iron_golem.hurt"));
}
