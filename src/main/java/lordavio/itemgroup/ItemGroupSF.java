/*
 * Provides one shared item group labelled "lordavio", indexed at the current length of
 * ItemGroup.field_78032_a, whose func_78016_d returns a new RING_OF_THE_DRAGONS stack.
 */
package lordavio.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

import lordavio.init.Items;

public class ItemGroupSF extends ItemGroup {


	public static final ItemGroupSF ITEM_GROUP_SF = new ItemGroupSF(ItemGroup.field_78032_a.length, "lordavio");

	public ItemGroupSF(int index, String label)
	{
		super(index,label);
	}

	@Override
	public ItemStack func_78016_d() {
		return new ItemStack(Items.RING_OF_THE_DRAGONS.get());
	}

	
}
