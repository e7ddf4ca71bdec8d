// Replacement for Legendary Survival Overhaul, which no registry serves: the mod and its effects the mod names.
package sfiomn.legendarysurvivaloverhaul.registry;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("legendarysurvivaloverhaul")
public class EffectRegistry {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "legendarysurvivaloverhaul");
    public static final RegistryObject<Effect> TEMPERATURE_IMMUNITY = EFFECTS.register("temperature_immunity", EffectRegistry::effect);
    public static final RegistryObject<Effect> COLD_IMMUNITY = EFFECTS.register("cold_immunity", EffectRegistry::effect);
    public static final RegistryObject<Effect> HEAT_IMMUNITY = EFFECTS.register("heat_immunity", EffectRegistry::effect);

    public EffectRegistry() {
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    private static Effect effect() {
        return new Effect(EffectType.BENEFICIAL, 0) {
        };
    }
}
