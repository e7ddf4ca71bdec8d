// Stand-in for Forge (not rebuilt): reads (and writes) one global loot modifier's data/<ns>/loot_modifiers/<name>.json.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
    public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] ailootcondition);

    /** The modifier's JSON, less its "type", as read() takes it. */
    public abstract JsonObject write(T instance);

    /** The "conditions" member; this stand-in has no loot condition types, so it has none to write. */
    public JsonObject makeConditions(ILootCondition[] conditions) {
        if (conditions.length > 0) {
            throw new UnsupportedOperationException("This stand-in has no loot condition types");
        }
        JsonObject json = new JsonObject();
        json.add("conditions", new JsonArray());
        return json;
    }
}
