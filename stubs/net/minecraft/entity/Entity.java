// Stand-in for Minecraft (not rebuilt): an entity in a world, with position, motion, rotation, fire and flags.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    protected final Random field_70146_Z = new Random();
    public World field_70170_p;
    private double x;
    private double y;
    private double z;
    private Vector3d motion = new Vector3d(0, 0, 0);
    public float field_70177_z;
    public float field_70125_A;
    public float eyeHeight;
    public float field_70138_W;
    public int field_70172_ad;
    public int field_70173_aa;
    public boolean field_70128_L;
    private boolean onGround;
    private boolean noGravity;
    private Pose pose = Pose.STANDING;
    private int fire;
    private final CompoundNBT persistentData = new CompoundNBT();

    public Entity(World world) {
        this.type = EntityType.of(getClass());
        this.field_70170_p = world;
    }

    protected Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    /** Data mods keep on the entity; it is saved with it. */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    /** One game tick: counts ticksExisted and burns (1 damage a second while on fire). */
    public void func_70071_h_() {
        field_70173_aa++;
        if (fire > 0) {
            if (fire % 20 == 0) {
                func_70097_a(DamageSource.field_76370_b, 1.0F);
            }
            fire--;
        }
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the entity there at once (a teleport). */
    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226280_cw_() {
        return y + eyeHeight;
    }

    public double func_226281_cx_() {
        return z;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    public Vector3d func_174824_e(float partialTicks) {
        return new Vector3d(x, y + eyeHeight, z);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213293_j(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    /** The unit vector the entity looks along, from its pitch and yaw. */
    public Vector3d func_70676_i(float partialTicks) {
        double pitch = Math.toRadians(field_70125_A);
        double yaw = Math.toRadians(-field_70177_z);
        return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** The first block along the look, up to the distance; a miss at its end if none. */
    public RayTraceResult func_213324_a(double distance, float partialTicks, boolean fluids) {
        Vector3d eye = func_174824_e(partialTicks);
        Vector3d look = func_70676_i(partialTicks);
        Vector3d end = eye.func_178787_e(new Vector3d(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance));
        return field_70170_p.func_217299_a(new RayTraceContext(eye, end, RayTraceContext.BlockMode.OUTLINE,
                fluids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, this));
    }

    /** Drops the stack at the entity's feet as an item entity in its world; null for an empty stack. */
    public ItemEntity func_199701_a_(ItemStack stack) {
        if (stack.func_190926_b()) {
            return null;
        }
        ItemEntity item = new ItemEntity(field_70170_p);
        item.func_70107_b(x, y, z);
        item.func_92058_a(stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    public void func_70015_d(int seconds) {
        if (fire < seconds * 20) {
            fire = seconds * 20;
        }
    }

    public void func_241209_g_(int ticks) {
        fire = ticks;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70066_B() {
        fire = 0;
    }

    /** A plain entity has no health: a hit does nothing. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public boolean func_70090_H() {
        return field_70170_p.func_204610_c(new BlockPos(func_213303_ch())).func_206884_a(FluidTags.field_206959_a);
    }

    /** There are no bubble columns here, so this is being in water. */
    public boolean func_203005_aq() {
        return func_70090_H();
    }

    public void func_213301_b(Pose pose) {
        this.pose = pose;
    }

    public boolean func_213453_ef() {
        return pose == Pose.CROUCHING;
    }

    public boolean func_233570_aj_() {
        return onGround;
    }

    public void func_230245_c_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean func_189652_ae() {
        return noGravity;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }
}
