// Replacement for Bountiful Baubles, which no registry serves: the mod and its items, put in Curios' slot tags as its jar's data does.
package cursedflames.bountifulbaubles.common.item;

import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.CuriosHelper;

@Mod("bountifulbaubles")
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bountifulbaubles");
    public static final Item ankh_charm = register("ankh_charm");
    public static final Item shield_ankh = register("shield_ankh");
    public static final Item broken_heart = register("broken_heart");
    public static final Item phylactery_charm = register("phylactery_charm");

    public ModItems() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, event -> {
            CuriosHelper curios = (CuriosHelper) CuriosApi.getCuriosHelper();
            curios.addToTag("charm", ankh_charm);
            curios.addToTag("charm", shield_ankh);
            curios.addToTag("necklace", broken_heart);
            curios.addToTag("charm", phylactery_charm);
        });
    }

    private static Item register(String name) {
        // A plain Item of stack size 1, so none of these carries the behaviour the mod's own
        // charms and necklace have.
        Item item = new Item(new Item.Properties().func_200917_a(1));
        ITEMS.register(name, () -> item);
        return item;
    }
}
