// Stand-in for Forge (not rebuilt): reads one global loot modifier from its data/<ns>/loot_modifiers/<name>.json.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
    public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] ailootcondition);
}
