// Stand-in for Minecraft (not rebuilt): a particle to show.
package net.minecraft.particles;

public interface IParticleData {
}
