// Stand-in for Minecraft (not rebuilt): the vanilla items the code names.
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = make("air", new Item.Properties());
    public static final Item field_151134_bR = make("enchanted_book", new Item.Properties().func_200917_a(1).func_208103_a(Rarity.UNCOMMON));

    private static Item make(String name, Item.Properties properties) {
        return new Item(properties).setRegistryName(name);
    }
}
