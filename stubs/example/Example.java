// Example that plays the host: loads the mod through the stand-in loader, as Forge would, and
// prints what each registry now holds under the lordavio namespace.
package example;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;

public class Example {
    public static void main(String[] args) {
        ModLoader.load();
        for (ForgeRegistry<?> registry : ForgeRegistry.ALL) {
            StringBuilder ids = new StringBuilder();
            int count = 0;
            for (ResourceLocation id : registry.getKeys()) {
                if (id.func_110624_b().equals("lordavio")) {
                    ids.append(' ').append(id.func_110623_a());
                    count++;
                }
            }
            System.out.println(registry.getRegistryName() + " (" + count + "):" + ids);
        }
    }
}
