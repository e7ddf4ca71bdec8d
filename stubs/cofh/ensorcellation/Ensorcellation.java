// Replacement for Ensorcellation, which no registry serves: the mod and its enchantment register, which other mods may override entries in.
package cofh.ensorcellation;

import cofh.core.init.CoreEnchantments;
import cofh.lib.util.DeferredRegisterCoFH;
import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("ensorcellation")
public class Ensorcellation {
    public static final DeferredRegisterCoFH<Enchantment> ENCHANTMENTS = new DeferredRegisterCoFH<>(ForgeRegistries.ENCHANTMENTS, "ensorcellation");

    // Its own entries come first, so an entry another mod adds under the same id replaces them.
    static {
        ENCHANTMENTS.register("soulbound", () -> enchantment(CoreEnchantments.Types.ENCHANTABLE, EquipmentSlotType.values()));
        ENCHANTMENTS.register("magic_edge", () -> enchantment(EnchantmentType.WEAPON, EquipmentSlotType.MAINHAND));
        ENCHANTMENTS.register("frost_aspect", () -> enchantment(EnchantmentType.WEAPON, EquipmentSlotType.MAINHAND));
        ENCHANTMENTS.register("volley", () -> enchantment(EnchantmentType.BOW, EquipmentSlotType.MAINHAND));
        ENCHANTMENTS.register("protection_magic", () -> enchantment(EnchantmentType.ARMOR, EquipmentSlotType.HEAD,
                EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET));
        ENCHANTMENTS.register("fire_rebuke", () -> enchantment(EnchantmentType.ARMOR_CHEST, EquipmentSlotType.CHEST));
        ENCHANTMENTS.register("frost_rebuke", () -> enchantment(EnchantmentType.ARMOR_CHEST, EquipmentSlotType.CHEST));
    }

    public Ensorcellation() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENCHANTMENTS.register(bus);
        // After the register's own listener: the references name what the registry now holds.
        bus.addListener(EventPriority.LOW, false, RegistryEvent.Register.class, event -> {
            if (event.getRegistry() == ForgeRegistries.ENCHANTMENTS) {
                EnsorcReferences.SOULBOUND = ENCHANTMENTS.get("soulbound");
                EnsorcReferences.MAGIC_EDGE = ENCHANTMENTS.get("magic_edge");
                EnsorcReferences.FROST_ASPECT = ENCHANTMENTS.get("frost_aspect");
                EnsorcReferences.VOLLEY = ENCHANTMENTS.get("volley");
                EnsorcReferences.PROTECTION_MAGIC = ENCHANTMENTS.get("protection_magic");
                EnsorcReferences.FIRE_REBUKE = ENCHANTMENTS.get("fire_rebuke");
                EnsorcReferences.FROST_REBUKE = ENCHANTMENTS.get("frost_rebuke");
            }
        });
    }

    private static Enchantment enchantment(EnchantmentType type, EquipmentSlotType... slots) {
        // In this stub every enchantment is bare: rarity RARE for all, the base class's levels and
        // compatibility, and no effect. This differs from Ensorcellation, where soulbound, for
        // one, keeps its item on death.
        return new Enchantment(Enchantment.Rarity.RARE, type, slots) {
        };
    }
}
