// Replacement for Wings, which no registry serves: the WINGS effect, registered as wings:wings.
package me.paulf.wings.server.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class WingsEffects {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "wings");
    public static final RegistryObject<Effect> WINGS = EFFECTS.register("wings", () -> new Effect(EffectType.BENEFICIAL, 0x9ab3c9) {
    });
}
