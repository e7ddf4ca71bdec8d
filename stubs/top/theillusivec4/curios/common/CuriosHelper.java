// Replacement for Curios, which no registry serves: each living entity's curio slots; a slot takes the items its data/curios tag lists.
package top.theillusivec4.curios.common;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosHelper implements ICuriosHelper {
    /** The slot types (id and slot count) the mod's items go in. */
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private final Map<String, Set<String>> tags = new HashMap<>();
    /**
     * Slots live only in memory, weakly keyed by entity, and are not saved with the entity as
     * Curios capability data is.
     */
    private final Map<LivingEntity, Map<String, ItemStack[]>> curios = new WeakHashMap<>();

    static {
        // Slot types and counts are fixed here, whereas Curios takes them from mods and its
        // config.
        SLOT_TYPES.put("ring", 2);
        SLOT_TYPES.put("necklace", 2);
        SLOT_TYPES.put("charm", 1);
        SLOT_TYPES.put("hands", 1);
        SLOT_TYPES.put("back", 1);
        SLOT_TYPES.put("body", 1);
    }

    /** The entity's slots by slot type id, made empty on first use. */
    public Map<String, ItemStack[]> getCurios(LivingEntity livingEntity) {
        return curios.computeIfAbsent(livingEntity, entity -> {
            Map<String, ItemStack[]> slots = new LinkedHashMap<>();
            SLOT_TYPES.forEach((id, count) -> {
                ItemStack[] stacks = new ItemStack[count];
                Arrays.fill(stacks, ItemStack.field_190927_a);
                slots.put(id, stacks);
            });
            return slots;
        });
    }

    @Override
    public List<SlotResult> findCurios(LivingEntity livingEntity, Item item) {
        List<SlotResult> found = new ArrayList<>();
        getCurios(livingEntity).forEach((id, stacks) -> {
            for (int i = 0; i < stacks.length; i++) {
                if (!stacks[i].func_190926_b() && stacks[i].func_77973_b() == item) {
                    found.add(new SlotResult(new SlotContext(id, livingEntity, i), stacks[i]));
                }
            }
        });
        return found;
    }

    @Override
    public Optional<SlotResult> findEquippedCurio(Item item, LivingEntity livingEntity) {
        return findCurios(livingEntity, item).stream().findFirst();
    }

    @Override
    public boolean equipCurio(LivingEntity livingEntity, String identifier, int index, ItemStack stack) {
        ItemStack[] stacks = getCurios(livingEntity).get(identifier);
        Item item = stack.func_77973_b();
        if (!tags.computeIfAbsent(identifier, CuriosHelper::readTag).contains(String.valueOf(item.getRegistryName()))
                || item instanceof ICurioItem && !((ICurioItem) item).canEquip(identifier, livingEntity, stack)) {
            return false;
        }
        ItemStack prevStack = stacks[index];
        stacks[index] = stack;
        SlotContext slotContext = new SlotContext(identifier, livingEntity, index);
        if (prevStack.func_77973_b() instanceof ICurioItem) {
            ((ICurioItem) prevStack.func_77973_b()).onUnequip(slotContext, stack, prevStack);
        }
        if (item instanceof ICurioItem) {
            ((ICurioItem) item).onEquip(slotContext, prevStack, stack);
        }
        return true;
    }

    @Override
    public ItemStack unequipCurio(LivingEntity livingEntity, String identifier, int index) {
        ItemStack[] stacks = getCurios(livingEntity).get(identifier);
        ItemStack stack = stacks[index];
        stacks[index] = ItemStack.field_190927_a;
        if (stack.func_77973_b() instanceof ICurioItem) {
            ((ICurioItem) stack.func_77973_b()).onUnequip(new SlotContext(identifier, livingEntity, index), ItemStack.field_190927_a, stack);
        }
        return stack;
    }

    /** Adds a registered item to the slot type's tag, as a mod jar's own data/curios tag file does. */
    public void addToTag(String identifier, Item item) {
        tags.computeIfAbsent(identifier, CuriosHelper::readTag).add(String.valueOf(item.getRegistryName()));
    }

    /**
     * Merges every matching JSON file on the classpath and keeps each entry as plain text, so
     * unlike Minecraft tags it reads no datapacks, ignores replace, and a #tag entry never matches
     * an item.
     */
    private static Set<String> readTag(String identifier) {
        Set<String> values = new HashSet<>();
        try {
            for (URL url : Collections.list(CuriosHelper.class.getClassLoader().getResources("data/curios/tags/items/" + identifier + ".json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                        values.add(value.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }
}
