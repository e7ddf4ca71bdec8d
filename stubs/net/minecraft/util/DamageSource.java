// Stand-in for Minecraft (not rebuilt): the kind of a hit, with its flags.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();

    private boolean bypassesArmor;
    private boolean allowedInCreative;
    private boolean absolute;
    private boolean fire;
    private boolean projectile;
    private boolean explosion;
    private boolean magic;

    /**
     * The type name is dropped here, while Minecraft keeps it for death messages.
     */
    public DamageSource(String damageType) {
    }

    public static DamageSource func_92087_a(Entity source) {
        // Minecraft also marks this source as thorns damage, but this stub sets only the magic
        // flag.
        return new EntityDamageSource("thorns", source).func_82726_p();
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76356_a(AbstractArrowEntity arrow, Entity shooter) {
        return new IndirectEntityDamageSource("arrow", arrow, shooter).func_76349_b();
    }

    public Entity func_76346_g() {
        return null;
    }

    public Entity func_76364_f() {
        return null;
    }

    public boolean func_76363_c() {
        return bypassesArmor;
    }

    public boolean func_76357_e() {
        return allowedInCreative;
    }

    public boolean func_151517_h() {
        return absolute;
    }

    public boolean func_76347_k() {
        return fire;
    }

    public boolean func_76352_a() {
        return projectile;
    }

    public boolean func_94541_c() {
        return explosion;
    }

    public boolean func_82725_o() {
        return magic;
    }

    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    public DamageSource func_76359_i() {
        allowedInCreative = true;
        return this;
    }

    public DamageSource func_151518_m() {
        absolute = true;
        return this;
    }

    public DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    public DamageSource func_94540_d() {
        explosion = true;
        return this;
    }

    public DamageSource func_82726_p() {
        magic = true;
        return this;
    }
}
