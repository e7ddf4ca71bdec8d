// Stand-in for Minecraft (not rebuilt): a player: inventory (which holds its equipment), abilities, experience.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public int field_71090_bL;
    public int field_71067_cb;

    public PlayerEntity(World world) {
        super(EntityType.field_200729_aH, world);
        eyeHeight = 1.62F;
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.1D);
        addAttribute(Attributes.field_233823_f_).func_111128_a(1.0D);
        addAttribute(Attributes.field_233825_h_);
        addAttribute(Attributes.field_233828_k_);
        addAttribute(ForgeMod.REACH_DISTANCE.get());
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71090_bL > 0) {
            field_71090_bL--;
        }
    }

    private int slotIndex(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND:
                return field_71071_by.field_70461_c;
            case OFFHAND:
                return 40;
            default:
                return 36 + slot.func_188454_b();
        }
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return field_71071_by.func_70301_a(slotIndex(slot));
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        field_71071_by.func_70299_a(slotIndex(slot), stack);
    }

    /** Adds to the experience total (levels are not kept here). */
    public void func_195068_e(int amount) {
        field_71067_cb += amount;
    }

    /** Statistics are not kept here. */
    public void func_71029_a(Stat<?> stat) {
    }

    /** Sends the abilities to the client; client and server share this object here, so nothing to send. */
    public void func_71016_p() {
    }
}
