// Replacement for The Lost Cities, which no registry serves: the key of its dimension.
package mcjty.lostcities.setup;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

public class Registration {
    public static final RegistryKey<World> DIMENSION = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("lostcities", "lostcity"));
}
