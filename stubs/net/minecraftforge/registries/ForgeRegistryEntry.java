// Stand-in for Forge's registries (not rebuilt): the id an object is registered under.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    @Override
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name " + name + " on an entry named " + registryName);
        }
        registryName = name;
        return (V) this;
    }

    /**
     * Forge prefixes a name with no namespace with the active mod's id; this stub does not.
     */
    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name));
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
