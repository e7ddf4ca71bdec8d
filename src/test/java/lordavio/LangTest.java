/*
 * Loads the mod and then uses vanilla translation lookup to check that each lordavio id has text:
 * items, enchantments, effects, blocks and potion types, plus the item group and the arrow damage
 * attribute. A second test renders every lordavio item's tooltip with shift up and with shift
 * down. It fails if any line is still a raw key or if the two renderings are the same.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import lordavio.itemgroup.ItemGroupSF;

class LangTest {

	/**
	 * A translation component with no entry renders as its own key, so text equal to the key means
	 * the language file lacks that entry.
	 */
	private static void assertNamed(String key) {
		assertNotEquals(key, new TranslationTextComponent(key).getString(), "no text for " + key);
	}

	/**
	 * Builds prefix.lordavio.path for each id in the lordavio namespace; for example, an id
	 * lordavio:x in the enchantment registry gives enchantment.lordavio.x.
	 */
	private static <T extends IForgeRegistryEntry<T>> void assertNamed(IForgeRegistry<T> registry, String prefix) {
		for (ResourceLocation id : registry.getKeys()) {
			if (id.func_110624_b().equals("lordavio")) {
				assertNamed(prefix + ".lordavio." + id.func_110623_a());
			}
		}
	}

	@Test
	void everyRegisteredThingHasAName() {
		Game.world();
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (item.getRegistryName().func_110624_b().equals("lordavio")) {
				ItemStack stack = new ItemStack(item);
				String key = item.func_77667_c(stack);
				// The item's own translation key must either use the item.lordavio. form or
				// contain no dot at all; the key built from the registry path is then checked on
				// its own.
				assertTrue(key.startsWith("item.lordavio.") || !key.contains("."), key);
				assertNamed("item.lordavio." + item.getRegistryName().func_110623_a());
			}
		}
		assertNamed(ForgeRegistries.ENCHANTMENTS, "enchantment");
		assertNamed(ForgeRegistries.POTIONS, "effect");
		assertNamed(ForgeRegistries.BLOCKS, "block");
		// Each lordavio potion type needs four entries, one for each vanilla item form, all keyed
		// under item.minecraft.
		for (ResourceLocation id : ForgeRegistries.POTION_TYPES.getKeys()) {
			if (id.func_110624_b().equals("lordavio")) {
				for (String form : new String[] { "potion", "splash_potion", "lingering_potion", "tipped_arrow" }) {
					assertNamed("item.minecraft." + form + ".effect." + id.func_110623_a());
				}
			}
		}
		assertNamed("itemGroup." + ItemGroupSF.ITEM_GROUP_SF.label);
		assertNamed("attribute.lordavio.arrow_damage");
	}

	@Test
	void everyTooltipLineShowsTextAndShiftShowsOthers() {
		ServerWorld world = Game.world();
		List<List<String>> shown = new ArrayList<>();
		for (boolean shift : new boolean[] { false, true }) {
			// This is static state shared by every test, so it is set back to false after the
			// loop.
			Screen.shiftDown = shift;
			List<String> texts = new ArrayList<>();
			for (Item item : ForgeRegistries.ITEMS.getValues()) {
				if (item.getRegistryName().func_110624_b().equals("lordavio")) {
					List<ITextComponent> lines = new ArrayList<>();
					item.func_77624_a(new ItemStack(item), world, lines, null);
					for (ITextComponent line : lines) {
						String text = line.getString();
						// A line that still starts with tooltip. or contains .lordavio. is an
						// untranslated key.
						assertTrue(!text.startsWith("tooltip.") && !text.contains(".lordavio."), item.getRegistryName() + ": " + text);
						texts.add(text);
					}
				}
			}
			shown.add(texts);
		}
		Screen.shiftDown = false;
		assertNotEquals(shown.get(0), shown.get(1));
	}
}
