// Stand-in for Minecraft (not rebuilt): a stack of an item with its count, damage, tag, custom name and enchantments.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ToolType;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private int damage;
    private CompoundNBT tag;
    private ITextComponent customName;
    /** Enchantment to level, as the game keeps them in the stack's tag. */
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public boolean func_190926_b() {
        return item == null || item == Items.field_190931_a || count <= 0;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public boolean func_77984_f() {
        return !func_190926_b() && item.func_77645_m();
    }

    public boolean func_77951_h() {
        return func_77984_f() && damage > 0;
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_196085_b(int damage) {
        // Damage is kept in a field, not under the tag's Damage key as in the game.
        this.damage = Math.max(0, damage);
    }

    /** Wears the stack by amount; when worn out it breaks: onBroken runs and the stack shrinks by one. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!func_77984_f()) {
            return;
        }
        // No Unbreaking roll and no creative or client-side skip, all of which the game applies
        // before wearing.
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    public ItemStack func_77946_l() {
        // An empty stack is copied as is; the game's copy returns the shared empty stack.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        copy.customName = customName;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public void func_196083_e(String key) {
        if (tag != null) {
            tag.func_82580_o(key);
            if (tag.func_82582_d()) {
                tag = null;
            }
        }
    }

    /** The custom name, or else the item's translated name. */
    public ITextComponent func_200301_q() {
        return customName != null ? customName : new TranslationTextComponent(func_77973_b().func_77667_c(this));
    }

    public ItemStack func_200302_a(ITextComponent name) {
        customName = name;
        return this;
    }

    public boolean func_77948_v() {
        return !enchantments.isEmpty();
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        // Re-adding replaces the level; the game appends a second entry to the list instead.
        enchantments.put(enchantment, level);
    }

    public boolean isRepairable() {
        return func_77984_f();
    }

    public float getXpRepairRatio() {
        return 2.0F;
    }

    public Set<ToolType> getToolTypes() {
        return func_77973_b().toolTypes.keySet();
    }
}
