// Replacement for Lycanites Mobs, which no registry serves: the class of its effects.
package com.lycanitesmobs.core;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class EffectBase extends Effect {
    public EffectBase(EffectType type) {
        super(type, 0);
    }
}
