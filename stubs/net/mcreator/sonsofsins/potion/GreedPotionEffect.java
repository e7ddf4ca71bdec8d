// Replacement for Sons of Sins, which no registry serves: the mod and its greed effect, registered as sonsofsins:greed.
package net.mcreator.sonsofsins.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("sonsofsins")
public class GreedPotionEffect {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "sonsofsins");
    public static final Effect potion = new Effect(EffectType.HARMFUL, 0) {
    };

    public GreedPotionEffect() {
        EFFECTS.register("greed", () -> potion);
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
