// Replacement for PlayerEx, which no registry serves: applies its modifiers to the player's own attribute instances.
package com.github.clevernucleus.playerex.init.capability;

import com.github.clevernucleus.playerex.api.attribute.IPlayerAttribute;
import com.github.clevernucleus.playerex.api.attribute.IPlayerAttributes;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;

public class AttributesCapability implements IPlayerAttributes {
    /** A modifier whose id is already on the attribute is not added twice. */
    @Override
    public void applyModifier(PlayerEntity player, IPlayerAttribute attribute, AttributeModifier modifier) {
        ModifiableAttributeInstance instance = player.func_110148_a(attribute.get());
        if (!instance.func_180374_a(modifier)) {
            instance.func_233769_c_(modifier);
        }
    }

    @Override
    public void removeModifier(PlayerEntity player, IPlayerAttribute attribute, AttributeModifier modifier) {
        player.func_110148_a(attribute.get()).func_111124_b(modifier);
    }
}
