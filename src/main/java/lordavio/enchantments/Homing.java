/*
 * Adds a bow enchantment that re-aims new arrows at a living entity ahead of the shooter and
 * applies an effect to such an entity while the enchanted item is in use. Both static event
 * handlers read the enchantment level and call getTarget, which asks ConeShape for a box around a
 * cone in front of the entity's eyes and picks a candidate from that box. entityJoin multiplies
 * the level by 4 and re-aims a newly added arrow. useItem multiplies it by 2 and applies a short
 * effect to the target. Both do nothing when the world's field_72995_K is true.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Homing extends Enchantment {

    public Homing(Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, EnchantmentType.BOW, slots);
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Always 50 above what func_77321_a gives for the same level; if that gives 10, this gives
        // 60.
        return func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Refuses to combine with three named enchantments: vanilla field_222192_G, VOLLEY and
        // this mod's TRUE_SHOT. Any other pairing falls back to the superclass rule.
        if (ench != Enchantments.field_222192_G && ench != EnsorcReferences.VOLLEY && ench != Enchants.TRUE_SHOT.get())
            return super.func_77326_a(ench);
        else return false;
    }

    @Nullable
    private static LivingEntity getTarget(World world, LivingEntity shooter, int homingLevel) {
        LivingEntity target = null;
        AxisAlignedBB coneBound = ConeShape.getConeBoundApprox(shooter, homingLevel);
        List<Entity> entities = world.func_72839_b(shooter, coneBound);
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity) {
                if (shooter.func_70685_l(entity)) {
                    // Skips tameable entities whose func_184753_b equals the shooter's
                    // func_110124_au. The shooter's value is the receiver of equals, so a null on
                    // the tameable side just fails the match and the entity stays a candidate.
                    if (!(entity instanceof TameableEntity) || !shooter.func_110124_au().equals(((TameableEntity) entity).func_184753_b())) {
                        target = (LivingEntity) entity;
                    }
                }
            }
        }
        return target;
    }

    @SubscribeEvent
    public static void entityJoin(EntityJoinWorldEvent event) {
        if (!event.getWorld().field_72995_K && event.getEntity() instanceof AbstractArrowEntity) {
            AbstractArrowEntity arrow = (AbstractArrowEntity) event.getEntity();
            LivingEntity shooter = (LivingEntity) arrow.func_234616_v_();

            if (shooter != null && EnchantmentHelper.func_77506_a(Enchants.HOMING.get(), shooter.func_184614_ca()) > 0) {
                final int homingLevel = EnchantmentHelper.func_77506_a(Enchants.HOMING.get(), shooter.func_184614_ca());
                // The level is multiplied by 4 before it becomes the cone exponent, so level 1
                // gives a cone length of 2^3*16 = 128.
                LivingEntity target = getTarget(event.getWorld(), shooter, homingLevel * 4);
                if (target != null) {
                    // Direction from the arrow to the target. For y the target uses
                    // func_226280_cw_ but the arrow uses func_226278_cu_, while x and z use the
                    // same getter on both.
                    double x = target.func_226277_ct_() - arrow.func_226277_ct_();
                    double y = target.func_226280_cw_() - arrow.func_226278_cu_();
                    double z = target.func_226281_cx_() - arrow.func_226281_cx_();

                    arrow.func_189654_d(true);
                    // The fourth argument is the length of the arrow's current func_213322_ci
                    // vector, so re-aiming changes the direction but keeps that magnitude.
                    arrow.func_70186_c(x, y, z, (float) arrow.func_213322_ci().func_72433_c(), 0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void useItem(LivingEntityUseItemEvent event) {
        if (!event.getEntityLiving().field_70170_p.field_72995_K) {
            LivingEntity user = event.getEntityLiving();
            // The level comes from the item being used, not from the main-hand stack that
            // entityJoin reads.
            int homingLvl = EnchantmentHelper.func_77506_a(Enchants.HOMING.get(), event.getItem());
            if (homingLvl > 0) {
                // The level is multiplied by 2, so level 1 gives a cone length of 2^1*16 = 32.
                LivingEntity target = getTarget(event.getEntityLiving().field_70170_p, user, homingLvl * 2);
                if (target != null) {
                    // Duration is only 4 ticks at amplifier 1. It lasts only as long as the event
                    // keeps firing and reapplying it.
                    target.func_195064_c(new EffectInstance(Effects.field_188423_x, 4, 1, true, false, false));
                }
            }
        }
    }

    /**
     * Approximates a cone in front of an entity's eyes with an axis-aligned box. The cone has
     * radius 2 at its far end, and its length doubles with each level.
     */
    public static class ConeShape {
        private static double max5(double v1, double v2, double v3, double v4, double v5) {
            return Math.max(Math.max(Math.max(Math.max(v1, v2), v3), v4), v5);
        }

        private static double min5(double v1, double v2, double v3, double v4, double v5) {
            return Math.min(Math.min(Math.min(Math.min(v1, v2), v3), v4), v5);
        }

        // Box around the eye position and four points on the rim of the view cone
        public static AxisAlignedBB getConeBoundApprox(LivingEntity livingEntity, int enchantmentLvl) {
            // Level n gives 16*2^(n-1), so 2 gives 32 and 4 gives 128.
            final double length = Math.pow(2, enchantmentLvl - 1) * 16;
            final float radius = 2;

            // hyp and spread are chosen so that hyp rotated by spread lands exactly length forward
            // and radius to the side. For length 32, spread = atan2(2, 32) ≈ 3.58 degrees and hyp
            // ≈ 32.06.
            final float hyp = (float) Math.sqrt(radius * radius + length * length);
            Vector3d eyePos = livingEntity.func_174824_e(1);
            float yaw = livingEntity.field_70759_as;
            float pitch = livingEntity.field_70125_A;
            float spread = (float) Math.toDegrees(Math.atan2(radius, length));

            // Two rim points are offset sideways through roll and two up or down through pitch.
            // Together with the eye position they give the five points the box must cover.
            Vector3d v0 = getVectorFromRPY(hyp, yaw, pitch, 0 - spread);
            Vector3d v1 = getVectorFromRPY(hyp, yaw, pitch, 0 + spread);
            Vector3d v2 = getVectorFromRPY(hyp, yaw, pitch - spread, 0);
            Vector3d v3 = getVectorFromRPY(hyp, yaw, pitch + spread, 0);

            Vector3d q0 = eyePos.func_178787_e(v0);
            Vector3d q1 = eyePos.func_178787_e(v1);
            Vector3d q2 = eyePos.func_178787_e(v2);
            Vector3d q3 = eyePos.func_178787_e(v3);

            float mx = (float) max5(eyePos.field_72450_a, q0.field_72450_a, q1.field_72450_a, q2.field_72450_a, q3.field_72450_a);
            float nx = (float) min5(eyePos.field_72450_a, q0.field_72450_a, q1.field_72450_a, q2.field_72450_a, q3.field_72450_a);
            float my = (float) max5(eyePos.field_72448_b, q0.field_72448_b, q1.field_72448_b, q2.field_72448_b, q3.field_72448_b);
            float ny = (float) min5(eyePos.field_72448_b, q0.field_72448_b, q1.field_72448_b, q2.field_72448_b, q3.field_72448_b);
            float mz = (float) max5(eyePos.field_72449_c, q0.field_72449_c, q1.field_72449_c, q2.field_72449_c, q3.field_72449_c);
            float nz = (float) min5(eyePos.field_72449_c, q0.field_72449_c, q1.field_72449_c, q2.field_72449_c, q3.field_72449_c);

            // The max corner is passed first, but the AxisAlignedBB constructor orders each axis
            // itself, so the box is still valid.
            return new AxisAlignedBB(mx, my, mz, nx, ny, nz);
        }

        /**
         * With yaw, pitch and roll all 0, the result points along +z. Positive pitch tilts it
         * down, since yy = -length*sin(pitch) when roll is 0. A nonzero roll splits the length
         * into a forward part length*cos(roll) and a horizontal side part length*sin(roll), so the
         * total length is preserved.
         */
        private static Vector3d getVectorFromRPY(double length, double yaw, double pitch, double roll) {
            yaw = Math.toRadians(yaw + 90);
            pitch = Math.toRadians(180 - pitch);
            roll = Math.toRadians(roll + 180);

            // y2 is a quarter turn from yaw, so the roll part lies horizontal and perpendicular to
            // the facing direction.
            final double y2 = yaw + Math.toRadians(90);

            final double ll = length * Math.cos(roll);
            final double ss = length * Math.sin(roll);

            final double xz = ll * Math.cos(pitch);
            final double yy = ll * Math.sin(pitch);

            final double xl = xz * Math.cos(yaw);
            final double zl = xz * Math.sin(yaw);

            final double xs = ss * Math.cos(y2);
            final double zs = ss * Math.sin(y2);

            final double xx = xl + xs;
            final double zz = zl + zs;

            return new Vector3d(xx, yy, zz);
        }
    }
}
