// Replacement for Bountiful Baubles, which no registry serves: the mod and its items the mod names, registered as bountifulbaubles:<name>.
package cursedflames.bountifulbaubles.common.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("bountifulbaubles")
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bountifulbaubles");
    public static final Item ankh_charm = register("ankh_charm");
    public static final Item shield_ankh = register("shield_ankh");
    public static final Item broken_heart = register("broken_heart");
    public static final Item phylactery_charm = register("phylactery_charm");

    public ModItems() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    private static Item register(String name) {
        Item item = new Item(new Item.Properties().func_200917_a(1));
        ITEMS.register(name, () -> item);
        return item;
    }
}
