// Replacement for CoFH Lib, which no registry serves: the helpers the mod calls.
package cofh.lib.util;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class Utils {
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return EnchantmentHelper.func_77506_a(enchantment, stack);
    }

    public static void spawnParticles(World world, IParticleData particle, double x, double y, double z, int count,
            double xOffset, double yOffset, double zOffset, double speed) {
        // Particles are only drawn by a client's renderer, which the stand-in host has none of.
    }
}
