// Replacement for CoFH Lib, which no registry serves: a deferred register where a later entry under an id replaces an earlier one.
package cofh.lib.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class DeferredRegisterCoFH<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    public DeferredRegisterCoFH(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    /** A name without a namespace goes under this register's mod id. */
    public void register(String name, Supplier<? extends T> supplier) {
        entries.put(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(modid, name), supplier);
    }

    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, event -> {
            if (event.getRegistry() == registry) {
                entries.forEach((key, supplier) -> registry.register(supplier.get().setRegistryName(key)));
            }
        });
    }

    public T get(String modid, String name) {
        return registry.getValue(new ResourceLocation(modid, name));
    }

    public T get(String name) {
        return get(modid, name);
    }
}
