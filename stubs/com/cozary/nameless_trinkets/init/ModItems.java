// Replacement for Nameless Trinkets, which no registry serves: the mod and its lucky horseshoe, a charm as its jar's data makes it.
package com.cozary.nameless_trinkets.init;

import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.CuriosHelper;

@Mod("nameless_trinkets")
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nameless_trinkets");
    /**
     * A plain Item of stack size 1, so it carries none of the effects the mod's own horseshoe has
     * as a trinket.
     */
    public static final RegistryObject<Item> LUCKY_HORSESHOE = ITEMS.register("lucky_horseshoe", () -> new Item(new Item.Properties().func_200917_a(1)));

    public ModItems() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
                event -> ((CuriosHelper) CuriosApi.getCuriosHelper()).addToTag("charm", LUCKY_HORSESHOE.get()));
    }
}
