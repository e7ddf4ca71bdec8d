// Stand-in for Minecraft (not rebuilt): an entity's value of one attribute: base value and modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public void func_111128_a(double value) {
        baseValue = value;
    }

    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    public boolean func_180374_a(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.func_111167_a());
    }

    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.func_111167_a(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** Permanent modifiers would be saved with the entity; nothing is saved here, so they add as the others do. */
    public void func_233769_c_(AttributeModifier modifier) {
        func_233767_b_(modifier);
    }

    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier.func_111167_a());
    }

    public void func_188479_b(UUID id) {
        modifiers.remove(id);
    }

    /** Base plus additions, plus base times each MULTIPLY_BASE, times (1 + each MULTIPLY_TOTAL), clamped. */
    public double func_111126_e() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.func_220375_c() == AttributeModifier.Operation.ADDITION) {
                value += modifier.func_111164_d();
            }
        }
        double base = value;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += base * modifier.func_111164_d();
            }
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0D + modifier.func_111164_d();
            }
        }
        return attribute.func_111109_a(value);
    }
}
