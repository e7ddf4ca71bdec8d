// Stand-in for Minecraft (not rebuilt): the particles the code shows.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197603_N = new BasicParticleType();
    public static final BasicParticleType field_197622_o = new BasicParticleType();
    public static final BasicParticleType field_197623_p = new BasicParticleType();
}
