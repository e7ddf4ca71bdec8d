// Stand-in for Minecraft (not rebuilt): a sound by its id.
package net.minecraft.util;

public class SoundEvent {
    public SoundEvent(ResourceLocation name) {
    }
}
