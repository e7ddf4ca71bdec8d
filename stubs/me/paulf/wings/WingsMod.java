// Replacement for Wings, which no registry serves: the mod, its wing kinds and its registered WINGS effect.
package me.paulf.wings;

import me.paulf.wings.server.apparatus.FlightApparatus;
import me.paulf.wings.server.effect.WingsEffects;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("wings")
public class WingsMod {
    public static final FlightApparatus DRAGON_WINGS = new FlightApparatus();
    public static final FlightApparatus FAIRY_WINGS = new FlightApparatus();

    public WingsMod() {
        WingsEffects.EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
