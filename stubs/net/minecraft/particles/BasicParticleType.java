// Stand-in for Minecraft (not rebuilt): a particle with no options.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
}
