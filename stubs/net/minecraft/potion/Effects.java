// Stand-in for Minecraft (not rebuilt): the vanilla effects the code names (plain fields, not registered).
package net.minecraft.potion;

public class Effects {
    /**
     * Each effect here has colour 0 and no attribute modifiers, unlike Minecraft's, which have
     * their own colours.
     */
    public static final Effect field_76421_d = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76430_j = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76428_l = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76429_m = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76426_n = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76440_q = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76439_r = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76438_s = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76436_u = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_82731_v = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_188423_x = new Effect(EffectType.NEUTRAL, 0);
}
