// Stand-in for Minecraft (not rebuilt): reads and writes stacks' enchantments and runs their hooks as the game does.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return stack.func_190926_b() ? 0 : stack.enchantments.getOrDefault(enchantment, 0);
    }

    /** The highest level of the enchantment among the entity's stacks in the enchantment's slots. */
    public static int func_185284_a(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        for (ItemStack stack : enchantment.func_185260_a(entity).values()) {
            level = Math.max(level, func_77506_a(enchantment, stack));
        }
        return level;
    }

    public static Map.Entry<EquipmentSlotType, ItemStack> func_222189_b(Enchantment enchantment, LivingEntity entity) {
        return func_234844_a_(enchantment, entity, stack -> true);
    }

    /** A random one of the entity's stacks in the enchantment's slots that carry it and pass the filter, or null. */
    public static Map.Entry<EquipmentSlotType, ItemStack> func_234844_a_(Enchantment enchantment, LivingEntity entity,
            Predicate<ItemStack> filter) {
        List<Map.Entry<EquipmentSlotType, ItemStack>> found = new ArrayList<>();
        for (Map.Entry<EquipmentSlotType, ItemStack> entry : enchantment.func_185260_a(entity).entrySet()) {
            if (func_77506_a(enchantment, entry.getValue()) > 0 && filter.test(entry.getValue())) {
                found.add(entry);
            }
        }
        return found.isEmpty() ? null : found.get(entity.func_70681_au().nextInt(found.size()));
    }

    /** A copy of the stack's enchantments with their levels. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        return new LinkedHashMap<>(stack.enchantments);
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.enchantments.clear();
        enchantments.forEach((enchantment, level) -> {
            if (enchantment != null) {
                stack.enchantments.put(enchantment, level);
            }
        });
    }

    /** The protection the stacks' enchantments give against the source (the game passes the armor worn). */
    public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource source) {
        int protection = 0;
        for (ItemStack stack : stacks) {
            for (Map.Entry<Enchantment, Integer> entry : func_82781_a(stack).entrySet()) {
                protection += entry.getKey().func_77318_a(entry.getValue(), source);
            }
        }
        return protection;
    }

    /** The bonus damage the stack's enchantments deal to a creature of this type. */
    public static float func_152377_a(ItemStack stack, CreatureAttribute creatureType) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> entry : func_82781_a(stack).entrySet()) {
            bonus += entry.getKey().func_152376_a(entry.getValue(), creatureType);
        }
        return bonus;
    }

    /** After the user is hurt by attacker: onUserHurt of each enchantment on each stack the user has equipped. */
    public static void func_151384_a(LivingEntity user, Entity attacker) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            func_82781_a(user.func_184582_a(slot)).forEach((enchantment, level) -> enchantment.func_151367_b(user, attacker, level));
        }
    }

    /** After the user hits target: onEntityDamaged of each enchantment on each stack the user has equipped, and a player's main hand once more. */
    public static void func_151385_b(LivingEntity user, Entity target) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            func_82781_a(user.func_184582_a(slot)).forEach((enchantment, level) -> enchantment.func_151368_a(user, target, level));
        }
        if (user instanceof PlayerEntity) {
            func_82781_a(user.func_184614_ca()).forEach((enchantment, level) -> enchantment.func_151368_a(user, target, level));
        }
    }
}
