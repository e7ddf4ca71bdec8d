// Stand-in for Forge (not rebuilt): entries made by their suppliers when the registry's event reaches the attached bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;

    protected DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        return add(new ResourceLocation(modid, name), supplier);
    }

    @SuppressWarnings("unchecked")
    protected <I extends T> RegistryObject<I> add(ResourceLocation key, Supplier<? extends I> supplier) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        }
        RegistryObject<I> object = RegistryObject.of(key, registry);
        if (entries.putIfAbsent((RegistryObject<T>) object, () -> supplier.get().setRegistryName(key)) != null) {
            throw new IllegalArgumentException("Duplicate registration " + key);
        }
        return object;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, event -> {
            if (event.getRegistry() == registry) {
                seenRegisterEvent = true;
                for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> entry : entries.entrySet()) {
                    registry.register(entry.getValue().get());
                }
                // All entries are registered before any reference is updated, so a supplier
                // calling get() on an earlier entry of this register fails here; Forge updates
                // each reference right after registering its entry.
                entries.keySet().forEach(object -> object.updateReference(registry));
            }
        });
    }
}
