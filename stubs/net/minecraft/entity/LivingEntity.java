// Stand-in for Minecraft (not rebuilt): a living entity: health, attributes, active effects, equipment.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    public int field_70725_aQ;
    public float field_70759_as;
    /** The block position at the last tick (read by reflection under this name). */
    private BlockPos field_184620_bC;
    private Hand activeHand = Hand.MAIN_HAND;

    public LivingEntity(World world) {
        super(world);
        init();
    }

    protected LivingEntity(EntityType<?> type, World world) {
        super(type, world);
        init();
    }

    private void init() {
        field_70138_W = 0.6F;
        registerAttributes();
        for (Attribute attribute : GlobalEntityTypeAttributes.getExtras(func_200600_R())) {
            addAttribute(attribute);
        }
        health = func_110138_aP();
    }

    /** The attributes every entity of this class has; subclasses add theirs. */
    protected void registerAttributes() {
        addAttribute(Attributes.field_233818_a_);
        addAttribute(Attributes.field_233820_c_);
        addAttribute(Attributes.field_233821_d_);
        addAttribute(Attributes.field_233826_i_);
        addAttribute(Attributes.field_233827_j_);
        addAttribute(ForgeMod.SWIM_SPEED.get());
        addAttribute(ForgeMod.NAMETAG_DISTANCE.get());
        addAttribute(ForgeMod.ENTITY_GRAVITY.get());
    }

    protected ModifiableAttributeInstance addAttribute(Attribute attribute) {
        ModifiableAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributes.put(attribute, instance);
        return instance;
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double func_233637_b_(Attribute attribute) {
        ModifiableAttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.func_111126_e();
    }

    /** One game tick: entity tick, last block position, hurt cooldown, effects counted down, dying. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Set every tick with no frost-walker or soul-speed step, unlike Minecraft, which runs
        // those when this position changes.
        field_184620_bC = new BlockPos(func_213303_ch());
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        for (EffectInstance instance : new ArrayList<>(activeEffects.values())) {
            // Expired effects are removed on client worlds too, unlike Minecraft, which removes
            // them only on the server.
            if (!instance.func_76455_a(this) && activeEffects.remove(instance.func_188419_a(), instance)) {
                instance.func_188419_a().func_111187_a(this);
            }
        }
        if (func_233643_dh_() && ++field_70725_aQ >= 20) {
            func_70106_y();
        }
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    /**
     * No heal event fires here, unlike Forge, whose LivingHealEvent can change or cancel the
     * amount.
     */
    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    public boolean func_233643_dh_() {
        return health <= 0.0F;
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    /**
     * A hit: none while dying, in the first half of the hurt cooldown, or from fire under fire resistance;
     * otherwise the amount comes off the health and the cooldown starts. No armour or events here.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // A stronger hit within the cooldown is refused too, unlike Minecraft, which then deals
        // the part above the last hit.
        if (field_70170_p.field_72995_K || func_233643_dh_() || field_70172_ad > 10
                || source.func_76347_k() && func_70644_a(Effects.field_76426_n)) {
            return false;
        }
        field_70172_ad = 20;
        func_70606_j(health - amount);
        return true;
    }

    /** Pushes the entity away from the given direction, less by its knockback resistance. */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        strength *= 1.0D - func_233637_b_(Attributes.field_233820_c_);
        if (strength > 0.0F) {
            // A direction shorter than 1.0E-4 is still divided through and pushes, unlike
            // Minecraft, whose normalize gives zero there; no Forge knockback event fires either.
            double length = Math.max(1.0E-4D, Math.sqrt(ratioX * ratioX + ratioZ * ratioZ));
            Vector3d motion = func_213322_ci();
            func_213293_j(motion.field_72450_a / 2.0D - ratioX / length * strength,
                    func_233570_aj_() ? Math.min(0.4D, motion.field_72448_b / 2.0D + strength) : motion.field_72448_b,
                    motion.field_72449_c / 2.0D - ratioZ / length * strength);
        }
    }

    /** A new effect is added with its attribute modifiers; a stronger or longer one updates the active one. */
    public boolean func_195064_c(EffectInstance instance) {
        Effect effect = instance.func_188419_a();
        EffectInstance active = activeEffects.get(effect);
        // No applicability check comes first, unlike Minecraft, where undead refuse regeneration
        // and poison and Forge may veto the effect.
        if (active == null) {
            activeEffects.put(effect, instance);
            effect.func_111185_a(this, instance.func_76458_c());
            return true;
        }
        if (active.func_199308_a(instance)) {
            effect.func_111185_a(this, active.func_76458_c());
            return true;
        }
        return false;
    }

    public boolean func_195063_d(Effect effect) {
        EffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            effect.func_111187_a(this);
        }
        return removed != null;
    }

    public boolean func_70644_a(Effect effect) {
        return activeEffects.containsKey(effect);
    }

    public EffectInstance func_70660_b(Effect effect) {
        return activeEffects.get(effect);
    }

    public Collection<EffectInstance> func_70651_bq() {
        return activeEffects.values();
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public Hand func_184600_cs() {
        return activeHand;
    }

    public void func_184598_c(Hand hand) {
        activeHand = hand;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    /** Whether no block stands between the two entities' eyes. */
    public boolean func_70685_l(Entity other) {
        return field_70170_p.func_217299_a(new RayTraceContext(func_174824_e(1.0F), other.func_174824_e(1.0F),
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this)).func_216346_c() == RayTraceResult.Type.MISS;
    }

    /** Shows the break animation to players nearby; nothing is drawn here. */
    public void func_213361_c(EquipmentSlotType slot) {
    }

    /** Shows the pick-up animation to players nearby; nothing is drawn here. */
    public void func_71001_a(Entity entity, int quantity) {
    }
}
