// Replacement for Carrots lib, which no registry serves: its hydrate effect, registered as carrotslib:hydrate.
package org.jwaresoftware.mcmods.lib.impl.effects;

import org.jwaresoftware.mcmods.lib.CarrotsLib;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class HydrateEffect extends CarrotsLib.LibEffect {
    public HydrateEffect() {
        super(EffectType.BENEFICIAL);
    }

    public static Effect get() {
        return CarrotsLib.ID.potion("hydrate");
    }
}
