/*
 * Registers six effects through one DeferredRegister and hosts three more Forge-bus handlers.
 * register must be handed a bus before the RegistryObject fields can yield anything, because the
 * effect classes call get() on them inside their handlers. The remaining handlers tie effects from
 * other mods to behaviour: envenom adds a timed effect on attack, HydrateEffect raises hydration
 * each tick, and magic_resistance zeroes damage when func_82725_o is true.
 */
package lordavio.effect;

import cofh.core.CoFHCore;

import com.lycanitesmobs.ObjectManager;
import com.lycanitesmobs.core.EffectBase;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.jwaresoftware.mcmods.lib.impl.effects.HydrateEffect;

import sfiomn.legendarysurvivaloverhaul.api.thirst.IThirstCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RHEffects {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "lordavio");

    /**
     * Fixed UUIDs key the attribute modifiers, and the two differ so each skin effect gets its own
     * modifier.
     */
    public static final UUID ironskin_uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

    public static final UUID diamondskin_uuid = UUID.fromString("db119f93-92d6-4c30-9449-4c3d5f75487b");

    /**
     * Adds an ADDITION modifier of 5 to Attributes.field_233826_i_, keyed by the iron skin UUID
     * string.
     */
    public static final RegistryObject<Effect> IRON_SKIN = EFFECTS.register("iron_skin", () -> new IronSkinEffect(EffectType.BENEFICIAL, 8166574)
            .func_220304_a(Attributes.field_233826_i_, String.valueOf(ironskin_uuid), 5, AttributeModifier.Operation.ADDITION));

    /**
     * Uses a separate attribute, a value of 3, and its own UUID, so it stacks with iron skin
     * instead of replacing it.
     */
    public static final RegistryObject<Effect> DIAMOND_SKIN = EFFECTS.register("diamond_skin", () -> new DiamondSkinEffect(EffectType.BENEFICIAL, 1166574)
            .func_220304_a(Attributes.field_233827_j_, String.valueOf(diamondskin_uuid), 3, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<Effect> PROJECTILE_STRENGTH = EFFECTS.register("projectile_strength", () -> new ArcheryEffect(EffectType.BENEFICIAL, 9999999));

    public static final RegistryObject<Effect> MAGIC_FOCUS = EFFECTS.register("magic_focus", () -> new MagicFocusEffect(EffectType.BENEFICIAL, 7949939));

    public static final RegistryObject<Effect> PANIC = EFFECTS.register("panic", () -> new PanicEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<Effect> CURSED = EFFECTS.register("cursed", () -> new CursedEffect(EffectType.HARMFUL, 0));

    /**
     * Attaches EFFECTS to the given bus; until that bus fires registration, the suppliers above
     * have not run.
     */
    public static void register(IEventBus eventBus){
        EFFECTS.register(eventBus);
    }

    @SubscribeEvent
    public static void onHitEntityWithEnvenom(AttackEntityEvent event) {
        // Looked up by name on every attack event.
        EffectBase Envenom = ObjectManager.getEffect("envenom");
        boolean HasEnvenom = event.getEntityLiving().func_70644_a(Envenom);

        if(HasEnvenom) {
            // Skips targets that aren't LivingEntity and events that another handler already
            // cancelled.
            if (event.getTarget() instanceof LivingEntity && !event.isCanceled()) {
                int amp = Objects.requireNonNull(event.getEntityLiving().func_70660_b(Envenom)).func_76458_c();
                LivingEntity target = (LivingEntity) event.getTarget();
                // Duration is (amp + 1) * 100 ticks at the attacker's amplifier, so amp 0 gives
                // 100 and amp 2 gives 300.
                target.func_195064_c(new EffectInstance(Effects.field_76436_u, (amp + 1) *100, amp));
            }
        }
    }

    @SubscribeEvent
    public static void hydrate(TickEvent.PlayerTickEvent event){
        boolean HasEffect = event.player.func_70644_a(HydrateEffect.get());
        // Once a tick, in its START phase, and on the server, which keeps the thirst.
        if (HasEffect && event.phase == TickEvent.Phase.START && !event.player.field_70170_p.field_72995_K) {
            IThirstCapability capability = CapabilityUtil.getThirstCapability(event.player);
            // Adds 1 per tick until the capability reports the maximum.
            if (!capability.isHydrationLevelAtMax()) {
                capability.addHydrationLevel(1);
            }
        }
    }

    @SubscribeEvent
    public static void noMagicDamage(LivingHurtEvent event) {
        // When both conditions hold, any amount becomes 0, so later handlers see zero damage.
        if (event.getEntityLiving().func_70644_a(CoFHCore.EFFECTS.get("cofh_core", "magic_resistance")) && event.getSource().func_82725_o()) {
            event.setAmount(0);
        }
    }

}
