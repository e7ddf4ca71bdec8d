// Replacement for CoFH Core, which no registry serves: the mod and its registered effects, looked up by id.
package cofh.core;

import cofh.lib.util.DeferredRegisterCoFH;
import cofh.lib.util.references.CoreReferences;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("cofh_core")
public class CoFHCore {
    public static final DeferredRegisterCoFH<Effect> EFFECTS = new DeferredRegisterCoFH<>(ForgeRegistries.POTIONS, "cofh_core");

    public CoFHCore() {
        EFFECTS.register("magic_resistance", () -> effect(EffectType.BENEFICIAL));
        EFFECTS.register("explosion_resistance", () -> effect(EffectType.BENEFICIAL));
        EFFECTS.register("lightning_resistance", () -> effect(EffectType.BENEFICIAL));
        EFFECTS.register("panacea", () -> effect(EffectType.BENEFICIAL));
        EFFECTS.register("chilled", () -> effect(EffectType.HARMFUL));
        EFFECTS.register("shocked", () -> effect(EffectType.HARMFUL));
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        EFFECTS.register(bus);
        // After the register's own listener: the references name what the registry now holds.
        bus.addListener(EventPriority.LOW, false, RegistryEvent.Register.class, event -> {
            if (event.getRegistry() == ForgeRegistries.POTIONS) {
                CoreReferences.PANACEA = EFFECTS.get("panacea");
            }
        });
    }

    /**
     * In this stub each effect is a bare Effect with colour 0 and no behaviour of its own, unlike
     * CoFH Core, whose effects have their own colours and handling.
     */
    private static Effect effect(EffectType type) {
        return new Effect(type, 0) {
        };
    }
}
