// Stand-in for Forge's mod loader (not rebuilt): plays Forge's part at start-up, as the integrated client.
// It finds every mod file (a class path root with META-INF/mods.toml), scans its classes for @Mod and
// @Mod.EventBusSubscriber, constructs each @Mod class with its own mod bus (the mods the file lists last,
// as they depend on the others), fires RegistryEvent.Register for every registry in Forge's order, then
// the setup events.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ModLoader {
    public static final Dist DIST = Dist.CLIENT;
    private static ModLoader loaded;

    /** The mods by id with their mod buses, in construction order. */
    private final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private final Map<String, Object> mods = new LinkedHashMap<>();

    /** Loads the mods once per game; later calls return the same loader. */
    public static synchronized ModLoader load() {
        if (loaded == null) {
            loaded = new ModLoader();
            loaded.run();
        }
        return loaded;
    }

    public Object getMod(String modid) {
        return mods.get(modid);
    }

    private void run() {
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        List<String> ownIds = new ArrayList<>();
        try {
            Enumeration<URL> tomls = getClass().getClassLoader().getResources("META-INF/mods.toml");
            for (URL toml : Collections.list(tomls)) {
                ownIds.addAll(readModIds(toml));
                for (String name : classNames(toml)) {
                    Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                    if (type.isAnnotationPresent(Mod.class)) {
                        modClasses.add(type);
                    }
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        subscribers.add(type);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not scan the mod files", e);
        }
        if (ownIds.isEmpty()) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        // Forge orders mods by the dependencies their mods.toml files declare; this stable sort
        // only moves mods whose id no mods.toml lists ahead of the listed ones and otherwise keeps
        // scan order.
        modClasses.sort((a, b) -> Boolean.compare(ownIds.contains(modId(a)), ownIds.contains(modId(b))));
        ForgeRegistries.BLOCKS.getClass(); // creates the registries before any mod registers into them
        for (Class<?> modClass : modClasses) {
            String modid = modId(modClass);
            IEventBus bus = new EventBus();
            modBuses.put(modid, bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            try {
                mods.put(modid, modClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + modid, e);
            } finally {
                FMLJavaModLoadingContext.set(null);
            }
            for (Class<?> subscriber : subscribers) {
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                String target = annotation.modid().isEmpty() ? ownIds.get(0) : annotation.modid();
                if (target.equals(modid) && Arrays.asList(annotation.value()).contains(DIST)) {
                    (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.ALL) {
            postToMods(new RegistryEvent.Register<>(registry));
        }
        postToMods(new net.minecraftforge.event.entity.EntityAttributeModificationEvent());
        // The setup events reach one mod bus after another on the calling thread, whereas Forge
        // dispatches them to the mods in parallel.
        postToMods(new FMLCommonSetupEvent());
        // Unlike Forge, no inter-mod enqueue, inter-mod process or load-complete event follows, so
        // loading ends here.
        postToMods(new FMLClientSetupEvent());
    }

    private void postToMods(Event event) {
        for (IEventBus bus : modBuses.values()) {
            bus.post(event);
        }
    }

    private static String modId(Class<?> modClass) {
        return modClass.getAnnotation(Mod.class).value();
    }

    private static List<String> readModIds(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            Matcher matcher = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
            while (matcher.find()) {
                ids.add(matcher.group(1));
            }
        }
        return ids;
    }

    /** The classes of the mod file that holds this mods.toml: a folder or a jar. */
    private static List<String> classNames(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        if ("jar".equals(toml.getProtocol())) {
            for (JarEntry entry : Collections.list(((JarURLConnection) toml.openConnection()).getJarFile().entries())) {
                addClass(names, entry.getName());
            }
        } else {
            File root = new File(toml.getPath()).getParentFile().getParentFile();
            collect(root, root.getPath().length() + 1, names);
        }
        return names;
    }

    private static void collect(File dir, int prefix, List<String> names) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                collect(file, prefix, names);
            } else {
                addClass(names, file.getPath().substring(prefix).replace(File.separatorChar, '/'));
            }
        }
    }

    private static void addClass(List<String> names, String path) {
        if (path.endsWith(".class") && !path.contains("-")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
