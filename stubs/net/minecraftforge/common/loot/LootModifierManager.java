// Stand-in for Forge (not rebuilt): the global loot modifiers the data on the class path lists, read by their serializers.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static List<IGlobalLootModifier> lootMods;

    /** Read on first use, once the registries are filled, as Forge reads them when the data loads. */
    public static synchronized List<IGlobalLootModifier> getAllLootMods() {
        // Loaded once and never reloaded in this stub, unlike Forge, whose manager rereads the
        // modifiers on each data reload.
        if (lootMods == null) {
            lootMods = load();
        }
        return lootMods;
    }

    /** Each modifier in turn gets what the one before left, as ForgeHooks.modifyLoot does. */
    public static List<ItemStack> modifyLoot(List<ItemStack> generatedLoot, LootContext context) {
        for (IGlobalLootModifier mod : getAllLootMods()) {
            generatedLoot = mod.apply(generatedLoot, context);
        }
        return generatedLoot;
    }

    private static List<IGlobalLootModifier> load() {
        ClassLoader loader = LootModifierManager.class.getClassLoader();
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        List<IGlobalLootModifier> mods = new ArrayList<>();
        try {
            // Files come in class path order here, where Forge takes them in data pack order.
            for (URL url : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject list = read(url);
                if (list.has("replace") && list.get("replace").getAsBoolean()) {
                    ids.clear();
                }
                for (JsonElement entry : list.getAsJsonArray("entries")) {
                    ids.add(new ResourceLocation(entry.getAsString()));
                }
            }
            for (ResourceLocation id : ids) {
                JsonObject json = read(loader.getResource("data/" + id.func_110624_b() + "/loot_modifiers/" + id.func_110623_a() + ".json"));
                if (json.getAsJsonArray("conditions").size() > 0) {
                    throw new UnsupportedOperationException("This stand-in has no loot condition types: " + id);
                }
                GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                mods.add(serializer.read(id, json, new ILootCondition[0]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
