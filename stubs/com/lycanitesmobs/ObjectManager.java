// Replacement for Lycanites Mobs, which no registry serves: the mod, its effects the mod names and their lookup by name.
package com.lycanitesmobs;

import com.lycanitesmobs.core.EffectBase;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("lycanitesmobs")
public class ObjectManager {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "lycanitesmobs");

    public ObjectManager() {
        EFFECTS.register("envenom", () -> new EffectBase(EffectType.BENEFICIAL));
        EFFECTS.register("rejuvenation", () -> new EffectBase(EffectType.BENEFICIAL));
        EFFECTS.register("paralysis", () -> new EffectBase(EffectType.HARMFUL));
        EFFECTS.register("bleed", () -> new EffectBase(EffectType.HARMFUL));
        EFFECTS.register("weight", () -> new EffectBase(EffectType.HARMFUL));
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /** The registered effect of that name, or null if there is none. */
    public static EffectBase getEffect(String name) {
        return (EffectBase) ForgeRegistries.POTIONS.getValue(new ResourceLocation("lycanitesmobs", name));
    }
}
