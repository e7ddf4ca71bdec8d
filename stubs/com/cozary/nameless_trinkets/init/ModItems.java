// Replacement for Nameless Trinkets, which no registry serves: the mod and its item the mod names, registered as nameless_trinkets:lucky_horseshoe.
package com.cozary.nameless_trinkets.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("nameless_trinkets")
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nameless_trinkets");
    public static final RegistryObject<Item> LUCKY_HORSESHOE = ITEMS.register("lucky_horseshoe", () -> new Item(new Item.Properties().func_200917_a(1)));

    public ModItems() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
