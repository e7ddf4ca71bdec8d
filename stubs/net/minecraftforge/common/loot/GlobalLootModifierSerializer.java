// Stand-in for Forge (not rebuilt).
package net.minecraftforge.common.loot;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
}
