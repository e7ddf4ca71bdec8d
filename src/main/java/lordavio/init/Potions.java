/*
 * Declares eight potions through a DeferredRegister bound to the "lordavio" namespace. Each
 * RegistryObject holds a lazy supplier that builds a Potion with a single EffectInstance from
 * RHEffects. The suppliers run only when the register fires, so the RHEffects entries they call
 * .get() on must already be registered by then.
 */
package lordavio.init;

import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import lordavio.effect.RHEffects;

public class Potions
{

    //create a DeferredRegister for making potions
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTION_TYPES, "lordavio");

    // Create the Potions
    public static final RegistryObject<Potion> IRON_SKIN_POTION = POTIONS.register("iron_skin",
            () -> new Potion("iron_skin", new EffectInstance(RHEffects.IRON_SKIN.get(), 3600, 0)));
    /**
     * The same effect and level, stretched to 9600 ticks, which is 8 minutes.
     */
    public static final RegistryObject<Potion> IRON_SKIN_POTION_LONG = POTIONS.register("iron_skin_long",
            () -> new Potion("iron_skin_long", new EffectInstance(RHEffects.IRON_SKIN.get(), 9600, 0)));


    public static final RegistryObject<Potion> DIAMOND_SKIN_POTION = POTIONS.register("diamond_skin",
            () -> new Potion("diamond_skin" , new EffectInstance(RHEffects.DIAMOND_SKIN.get(), 3600, 0)));
    public static final RegistryObject<Potion> DIAMOND_SKIN_POTION_LONG = POTIONS.register("diamond_skin_long",
            () -> new Potion("diamond_skin_long" , new EffectInstance(RHEffects.DIAMOND_SKIN.get(), 9600, 0)));

    /**
     * The strong variants trade time for potency: 1800 ticks (90 seconds) at amplifier 1, which is
     * level II.
     */
    public static final RegistryObject<Potion> IRON_SKIN_POTION_STRONG = POTIONS.register("iron_skin_strong",
            () -> new Potion("iron_skin_strong", new EffectInstance(RHEffects.IRON_SKIN.get(), 1800, 1)));
    public static final RegistryObject<Potion> DIAMOND_SKIN_POTION_STRONG = POTIONS.register("diamond_skin_strong",
            () -> new Potion("diamond_skin_strong" , new EffectInstance(RHEffects.DIAMOND_SKIN.get(), 1800, 1)));


    public static final RegistryObject<Potion> PROJECTILE_STRENGTH_POTION = POTIONS.register("projectile_strength",
            () -> new Potion("projectile_strength" , new EffectInstance(RHEffects.PROJECTILE_STRENGTH.get(), 3600, 0)));
    public static final RegistryObject<Potion> PROJECTILE_STRENGTH_POTION_LONG = POTIONS.register("projectile_strength_long",
            () -> new Potion("projectile_strength_long" , new EffectInstance(RHEffects.PROJECTILE_STRENGTH.get(), 9600, 0)));


}
