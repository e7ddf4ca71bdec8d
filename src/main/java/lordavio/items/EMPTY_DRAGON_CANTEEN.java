/*
 * A canteen whose capacity follows the configured large canteen value and whose name depends on
 * the capacity tag of the stack.
 */
package lordavio.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil;
import sfiomn.legendarysurvivaloverhaul.common.items.drink.CanteenItem;
import sfiomn.legendarysurvivaloverhaul.config.Config;

public class EMPTY_DRAGON_CANTEEN extends CanteenItem {

    public EMPTY_DRAGON_CANTEEN(Item.Properties properties) {
        super(properties);
    }

    public int getMaxCapacity()  { return Config.Baked.largeCanteenCapacity;}

    @Override
    public String func_77667_c(ItemStack stack) {
        // A tag of zero gives the empty name; any other value, even a partly filled one, gives the
        // purified name.
        if (ThirstUtil.getCapacityTag(stack) == 0) {
            return "Empty Dragon Canteen";
        } else {
            return "Purified Dragon Canteen";
        }
    }
}
