// Replacement for Alex's Mobs, which no registry serves: the mod and its effect the mod names, registered as alexsmobs:lava_vision.
package com.github.alexthe666.alexsmobs.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("alexsmobs")
public class AMEffectRegistry {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "alexsmobs");
    public static final Effect LAVA_VISION = new Effect(EffectType.BENEFICIAL, 0) {
    };

    public AMEffectRegistry() {
        EFFECTS.register("lava_vision", () -> LAVA_VISION);
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
