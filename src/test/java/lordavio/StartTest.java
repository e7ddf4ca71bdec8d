/*
 * Boots the mod through ModLoader and checks what it registers. One test counts every key whose
 * func_110624_b is "lordavio" across all Forge registries, requires exactly the expected total for
 * each registry and then looks up a few ids by name. The other checks the label and icon of the
 * creative tab.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import lordavio.init.Attributes;
import lordavio.init.Items;
import lordavio.itemgroup.ItemGroupSF;

class StartTest {

	@Test
	void loadingTheModFillsEveryLordavioRegister() {
		assertTrue(ModLoader.load().getMod("lordavio") instanceof Lordavio);
		Map<String, Integer> counts = new HashMap<>();
		// merge adds one per matching key under the registry's name, so a registry with no
		// lordavio keys never appears in counts.
		for (ForgeRegistry<?> registry : ForgeRegistry.ALL) {
			for (ResourceLocation id : registry.getKeys()) {
				if (id.func_110624_b().equals("lordavio")) {
					counts.merge(registry.getRegistryName().toString(), 1, Integer::sum);
				}
			}
		}
		Map<String, Integer> expected = new HashMap<>();
		expected.put("minecraft:item", 32);
		expected.put("minecraft:enchantment", 53);
		expected.put("minecraft:mob_effect", 6);
		expected.put("minecraft:potion", 8);
		expected.put("minecraft:block", 2);
		expected.put("minecraft:block_entity_type", 1);
		expected.put("forge:loot_modifier_serializers", 2);
		expected.put("minecraft:attribute", 1);
		// Because whole maps are compared, an extra registry, a missing one or any count that is
		// off fails the test; for example, a 33rd item gives 33 against 32.
		assertEquals(expected, counts);
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("lordavio:melted_cobblestone")));
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("lordavio:lightsource")));
		assertEquals(Attributes.ARROW_DAMAGE_ATTRIB, ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("lordavio:arrow_damage")));
	}

	@Test
	void theCreativeTabShowsTheRingOfTheDragons() {
		// Each test loads the mod itself instead of relying on the other test having run first,
		// since the order of JUnit tests is not fixed.
		ModLoader.load();
		ItemGroup tab = ItemGroupSF.ITEM_GROUP_SF;
		assertEquals("lordavio", tab.label);
		assertEquals(Items.RING_OF_THE_DRAGONS.get(), tab.func_151244_d().func_77973_b());
	}
}
