// Replacement for Carrots lib, which no registry serves: the mod, its registered effects and their lookup by name.
package org.jwaresoftware.mcmods.lib;

import org.jwaresoftware.mcmods.lib.impl.effects.HydrateEffect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(CarrotsLib.MODID)
public class CarrotsLib {
    public static final String MODID = "carrotslib";
    public static final Ids ID = new Ids();
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, MODID);

    public CarrotsLib() {
        EFFECTS.register("resilience", () -> new LibEffect(EffectType.BENEFICIAL));
        EFFECTS.register("hydrate", () -> new HydrateEffect());
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static class LibEffect extends Effect {
        public LibEffect(EffectType type) {
            super(type, 0);
        }

        public Effect getEffect() {
            return this;
        }
    }

    public static class Ids {
        /** The registered effect of that name, or null if there is none. */
        public LibEffect potion(String name) {
            return (LibEffect) ForgeRegistries.POTIONS.getValue(new ResourceLocation(MODID, name));
        }
    }
}
