// Stand-in for Minecraft (not rebuilt): an enchantment with the game's default hooks.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final Enchantment.Rarity rarity;
    public final EnchantmentType type;
    private final EquipmentSlotType[] slots;

    protected Enchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.rarity = rarity;
        this.type = type;
        this.slots = slots;
    }

    /** The non-empty stacks the entity has in this enchantment's slots. */
    public Map<EquipmentSlotType, ItemStack> func_185260_a(LivingEntity entity) {
        Map<EquipmentSlotType, ItemStack> stacks = new LinkedHashMap<>();
        for (EquipmentSlotType slot : slots) {
            ItemStack stack = entity.func_184582_a(slot);
            if (!stack.func_190926_b()) {
                stacks.put(slot, stack);
            }
        }
        return stacks;
    }

    public Enchantment.Rarity func_77324_c() {
        return rarity;
    }

    public int func_77325_b() {
        return 1;
    }

    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    public int func_223551_b(int level) {
        return func_77321_a(level) + 5;
    }

    public int func_77318_a(int level, DamageSource source) {
        return 0;
    }

    public float func_152376_a(int level, CreatureAttribute creatureType) {
        return 0.0F;
    }

    public final boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    protected boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    public boolean func_92089_a(ItemStack stack) {
        return type.func_77557_a(stack.func_77973_b());
    }

    public void func_151368_a(LivingEntity user, Entity target, int level) {
    }

    public void func_151367_b(LivingEntity user, Entity attacker, int level) {
    }

    public boolean func_185261_e() {
        return false;
    }

    public boolean func_190936_d() {
        return false;
    }

    public boolean func_230309_h_() {
        return true;
    }

    /**
     * Rarity has no weights in this stub, unlike Minecraft, where COMMON, UNCOMMON, RARE and
     * VERY_RARE carry weights of 10, 5, 2 and 1 for random enchanting.
     */
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
