// Stand-in for Minecraft (not rebuilt): a status effect, with the attribute modifiers it brings while active.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * The liquid colour is dropped here, while Minecraft keeps it as the effect's colour.
     */
    protected Effect(EffectType type, int liquidColor) {
        this.type = type;
    }

    /** Called every tick the effect is ready (see func_76397_a); plain effects do nothing. */
    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    /**
     * This is always false here, so a plain effect is never performed when ticked. Minecraft's
     * base class returns true on a timer for effects such as regeneration and poison.
     */
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    public EffectType func_220303_e() {
        return type;
    }

    public boolean func_188408_i() {
        return type == EffectType.BENEFICIAL;
    }

    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    /** Puts the effect's modifiers on the entity, each amount scaled by (amplifier + 1). */
    public void func_111185_a(LivingEntity entity, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entrySet()) {
            ModifiableAttributeInstance instance = entity.func_110148_a(entry.getKey());
            if (instance != null) {
                AttributeModifier modifier = entry.getValue();
                instance.func_111124_b(modifier);
                instance.func_233769_c_(new AttributeModifier(modifier.func_111167_a(), "effect " + amplifier,
                        modifier.func_111164_d() * (amplifier + 1), modifier.func_220375_c()));
            }
        }
    }

    public void func_111187_a(LivingEntity entity) {
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entrySet()) {
            ModifiableAttributeInstance instance = entity.func_110148_a(entry.getKey());
            if (instance != null) {
                instance.func_111124_b(entry.getValue());
            }
        }
    }
}
