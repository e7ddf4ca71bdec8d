// Replacement for Unique Enchantments, which no registry serves: the mod and its enchantments the mod names.
package uniquee;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("uniquee")
public class UE {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "uniquee");
    public static final Enchantment ADV_SHARPNESS = register("advanced_sharpness", EnchantmentType.WEAPON);
    public static final Enchantment ADV_SMITE = register("advanced_smite", EnchantmentType.WEAPON);
    public static final Enchantment ADV_BANE_OF_ARTHROPODS = register("advanced_bane_of_arthropods", EnchantmentType.WEAPON);
    public static final Enchantment PERPETUAL_STRIKE = register("perpetual_strike", EnchantmentType.WEAPON);
    public static final Enchantment WARRIORS_GRACE = register("warriors_grace", EnchantmentType.BREAKABLE);
    public static final Enchantment ENDER_MENDING = register("ender_mending", EnchantmentType.BREAKABLE);
    public static final Enchantment ECOLOGICAL = register("ecological", EnchantmentType.BREAKABLE);
    public static final Enchantment ENDERMARKSMEN = register("endermarksmen", EnchantmentType.BOW);
    public static final Enchantment ENDEST_REAP = register("endest_reap", EnchantmentType.WEAPON);

    public UE() {
        ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    private static Enchantment register(String name, EnchantmentType type) {
        // Each enchantment here is a bare vanilla Enchantment, with rarity RARE, the main hand
        // only and the default maximum level of 1, whereas the mod's own enchantments define their
        // own rules and effects.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, type, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND }) {
        };
        ENCHANTMENTS.register(name, () -> enchantment);
        return enchantment;
    }
}
