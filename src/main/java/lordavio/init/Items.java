/*
 * Declares the items of the lordavio namespace through one DeferredRegister, each as a
 * RegistryObject whose supplier builds the item only when the registry event for ITEMS runs. Every
 * supplier sets up Item.Properties with an item group and a Rarity before calling the item class's
 * constructor, and all but the empty canteen also call func_200917_a(1). Two rings take a
 * FlightApparatus from WingsMod, passed through small supplier-building helpers so the apparatus
 * is read inside the item supplier. Other code reaches an item through its RegistryObject field
 * once registration has run, and holds no instance before then.
 */
package lordavio.init;

import java.util.function.Supplier;

import me.paulf.wings.WingsMod;
import me.paulf.wings.server.apparatus.FlightApparatus;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import lordavio.itemgroup.ItemGroupSF;
import lordavio.items.AMULET_OF_CONSTITUTION;
import lordavio.items.AMULET_OF_DEXTERITY;
import lordavio.items.AMULET_OF_LUCKINESS;
import lordavio.items.AMULET_OF_STRENGTH;
import lordavio.items.AMULET_OF_VITALITY;
import lordavio.items.DRAGONS_RESOLVE;
import lordavio.items.EMPTY_DRAGON_CANTEEN;
import lordavio.items.FAELIS_CLAW;
import lordavio.items.FILLED_DRAGON_CANTEEN;
import lordavio.items.FIRE_DRAGONS_EYE;
import lordavio.items.GREATER_INERTIA_STONE;
import lordavio.items.ICE_DRAGONS_EYE;
import lordavio.items.INERTIA_NULL_STONE;
import lordavio.items.LIGHTNING_DRAGONS_EYE;
import lordavio.items.POISON_STONE;
import lordavio.items.POTIONRING_OF_DIAMONDSKIN;
import lordavio.items.POTIONRING_OF_DIAMONDSKINII;
import lordavio.items.POTIONRING_OF_IRONSKIN;
import lordavio.items.POTIONRING_OF_IRONSKINII;
import lordavio.items.POTIONRING_OF_PROJECTILESTRENGTH;
import lordavio.items.QUIVER_OF_TRUTH;
import lordavio.items.RING_OF_EQUALIZATION;
import lordavio.items.RING_OF_THE_DRAGONS;
import lordavio.items.RING_OF_THE_DWARVES;
import lordavio.items.RING_OF_THE_ELVES;
import lordavio.items.RING_OF_THE_FAELES;
import lordavio.items.RING_OF_THE_FAIRIES;
import lordavio.items.RING_OF_THE_GOBLINS;
import lordavio.items.RING_OF_THE_TITANS;
import lordavio.items.SEA_STONE;
import lordavio.items.SHIELD_OF_HONOR;
import lordavio.items.WITHER_RING;

import sfiomn.legendarysurvivaloverhaul.itemgroup.ModItemGroup;

public class Items {

    /**
     * Each path below joins "lordavio" to form the saved item id, such as lordavio:fire_dragons_eye.
     * Renaming a path means existing stacks under the old id are no longer matched.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lordavio");

    /**
     * The three dragon eyes share the same settings, ItemGroupSF.ITEM_GROUP_SF, Rarity.EPIC and
     * func_200917_a(1); only the path and the constructed class differ.
     */
    public static final RegistryObject<Item> FIRE_DRAGONS_EYE = ITEMS.register("fire_dragons_eye", () -> new FIRE_DRAGONS_EYE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));

    public static final RegistryObject<Item> ICE_DRAGONS_EYE = ITEMS.register("ice_dragons_eye", () -> new ICE_DRAGONS_EYE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));

    public static final RegistryObject<Item> LIGHTNING_DRAGONS_EYE = ITEMS.register("lightning_dragons_eye", () -> new LIGHTNING_DRAGONS_EYE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));

    /**
     * SHIELD_OF_HONOR keeps the EPIC rarity of the eyes.
     */
    public static final RegistryObject<Item> SHIELD_OF_HONOR = ITEMS.register("shield_of_honor", () -> new SHIELD_OF_HONOR(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));

    /**
     * POISON_STONE, WITHER_RING, both inertia stones and FAELIS_CLAW form the Rarity.RARE tier.
     */
    public static final RegistryObject<Item> POISON_STONE = ITEMS.register("poison_stone", () -> new POISON_STONE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.RARE)
            .func_200917_a(1)));

    public static final RegistryObject<Item> WITHER_RING = ITEMS.register("wither_ring", () -> new WITHER_RING(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.RARE)
            .func_200917_a(1)));

    /**
     * The saved path is inertia_stone_null, not the field's word order, so lookups by id must use
     * lordavio:inertia_stone_null.
     */
    public static final RegistryObject<Item> INERTIA_NULL_STONE = ITEMS.register("inertia_stone_null", () -> new INERTIA_NULL_STONE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.RARE)
            .func_200917_a(1)));

    public static final RegistryObject<Item> GREATER_INERTIA_STONE = ITEMS.register("greater_inertia_stone", () -> new GREATER_INERTIA_STONE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.RARE)
            .func_200917_a(1)));

    /**
     * SEA_STONE is the only stone at Rarity.UNCOMMON.
     */
    public static final RegistryObject<Item> SEA_STONE = ITEMS.register("sea_stone", () -> new SEA_STONE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    /**
     * DRAGONS_RESOLVE returns to Rarity.EPIC among the RARE items around it.
     */
    public static final RegistryObject<Item> DRAGONS_RESOLVE = ITEMS.register("dragons_resolve", () -> new DRAGONS_RESOLVE(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));

    public static final RegistryObject<Item> FAELIS_CLAW = ITEMS.register("faelis_claw", () -> new FAELIS_CLAW(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.RARE)
            .func_200917_a(1)));
    /**
     * QUIVER_OF_TRUTH uses Rarity.UNCOMMON, the same tier as SEA_STONE and the amulets.
     */
    public static final RegistryObject<Item> QUIVER_OF_TRUTH = ITEMS.register("quiver_of_truth", () -> new QUIVER_OF_TRUTH(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    /**
     * The path is the short ring_of_e, so the saved id is lordavio:ring_of_e although the field
     * and class say RING_OF_EQUALIZATION; it is placed in
     * ModItemGroup.LEGENDARY_SURVIVAL_OVERHAUL_GROUP rather than ItemGroupSF.
     */
    public static final RegistryObject<Item> RING_OF_EQUALIZATION = ITEMS.register("ring_of_e", () -> new RING_OF_EQUALIZATION(new Item.Properties()
            .func_200916_a(ModItemGroup.LEGENDARY_SURVIVAL_OVERHAUL_GROUP)
            .func_208103_a(Rarity.RARE)
            .func_200917_a(1)));

    /**
     * EMPTY_DRAGON_CANTEEN calls no func_200917_a, so it keeps whatever default Item.Properties
     * holds for that setting; it also goes into LEGENDARY_SURVIVAL_OVERHAUL_GROUP.
     */
    public static final RegistryObject<Item> EMPTY_DRAGON_CANTEEN = ITEMS.register("empty_dragon_canteen", () -> new EMPTY_DRAGON_CANTEEN(new Item.Properties()
            .func_200916_a(ModItemGroup.LEGENDARY_SURVIVAL_OVERHAUL_GROUP)
            .func_208103_a(Rarity.RARE)));

    /**
     * The purified water canteen is built from the FILLED_DRAGON_CANTEEN class, so field, path and
     * class differ in wording; it adds func_200918_c(20) after func_200917_a(1) and sits in
     * ItemGroupSF, not the group of the empty canteen.
     */
    public static final RegistryObject<Item> PURIFIED_WATER_DRAGON_CANTEEN = ITEMS.register("purified_water_dragon_canteen", () -> new FILLED_DRAGON_CANTEEN(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1).func_200918_c(20)));

    /**
     * The five amulets share ITEM_GROUP_SF, Rarity.UNCOMMON and func_200917_a(1), differing only
     * in path and class.
     */
    public static final RegistryObject<Item> AMULET_OF_STRENGTH = ITEMS.register("amulet_of_strength", () -> new AMULET_OF_STRENGTH(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    public static final RegistryObject<Item> AMULET_OF_LUCKINESS = ITEMS.register("amulet_of_luckiness", () -> new AMULET_OF_LUCKINESS(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    public static final RegistryObject<Item> AMULET_OF_CONSTITUTION = ITEMS.register("amulet_of_constitution", () -> new AMULET_OF_CONSTITUTION(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    public static final RegistryObject<Item> AMULET_OF_VITALITY = ITEMS.register("amulet_of_vitality", () -> new AMULET_OF_VITALITY(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    public static final RegistryObject<Item> AMULET_OF_DEXTERITY = ITEMS.register("amulet_of_dexterity", () -> new AMULET_OF_DEXTERITY(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.UNCOMMON)
            .func_200917_a(1)));

    /**
     * The potion rings use ItemGroupSF.field_78040_i rather than ITEM_GROUP_SF and Rarity.COMMON,
     * the lowest tier here; they are written on one line but carry the same func_200917_a(1).
     */
    public static final RegistryObject<Item> POTIONRING_OF_IRONSKIN = ITEMS.register("potion_ring_of_iron_skin", () -> new POTIONRING_OF_IRONSKIN(new Item.Properties().func_200916_a(ItemGroupSF.field_78040_i).func_208103_a(Rarity.COMMON).func_200917_a(1)));

    public static final RegistryObject<Item> POTIONRING_OF_DIAMONDSKIN = ITEMS.register("potion_ring_of_diamond_skin", () -> new POTIONRING_OF_DIAMONDSKIN(new Item.Properties().func_200916_a(ItemGroupSF.field_78040_i).func_208103_a(Rarity.COMMON).func_200917_a(1)));

    public static final RegistryObject<Item> POTIONRING_OF_PROJECTILESTRENGTH = ITEMS.register("potion_ring_of_projectile_strength", () -> new POTIONRING_OF_PROJECTILESTRENGTH(new Item.Properties().func_200916_a(ItemGroupSF.field_78040_i).func_208103_a(Rarity.COMMON).func_200917_a(1)));

    /**
     * The field ends in _II while the class is POTIONRING_OF_IRONSKINII and the path ends in _ii;
     * the saved id follows only the path.
     */
    public static final RegistryObject<Item> POTIONRING_OF_IRONSKIN_II = ITEMS.register("potion_ring_of_iron_skin_ii", () -> new POTIONRING_OF_IRONSKINII(new Item.Properties().func_200916_a(ItemGroupSF.field_78040_i).func_208103_a(Rarity.COMMON).func_200917_a(1)));

    public static final RegistryObject<Item> POTIONRING_OF_DIAMONDSKIN_II = ITEMS.register("potion_ring_of_diamond_skin_ii", () -> new POTIONRING_OF_DIAMONDSKINII(new Item.Properties().func_200916_a(ItemGroupSF.field_78040_i).func_208103_a(Rarity.COMMON).func_200917_a(1)));

    /**
     * The racial rings all use Rarity.EPIC and ITEM_GROUP_SF.
     */
    public static final RegistryObject<Item> RING_OF_THE_ELVES = ITEMS.register("ring_of_the_elves", () -> new RING_OF_THE_ELVES(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));
    public static final RegistryObject<Item> RING_OF_THE_GOBLINS = ITEMS.register("ring_of_the_goblins", () -> new RING_OF_THE_GOBLINS(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));
    public static final RegistryObject<Item> RING_OF_THE_DWARVES = ITEMS.register("ring_of_the_dwarves", () -> new RING_OF_THE_DWARVES(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));
    public static final RegistryObject<Item> RING_OF_THE_FAELES = ITEMS.register("ring_of_the_faeles", () -> new RING_OF_THE_FAELES(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));
    public static final RegistryObject<Item> RING_OF_THE_TITANS = ITEMS.register("ring_of_the_titans", () -> new RING_OF_THE_TITANS(new Item.Properties()
            .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
            .func_208103_a(Rarity.EPIC)
            .func_200917_a(1)));
    /**
     * Returns a supplier rather than an item so that wings.get() runs only when the registry
     * builds the item. The method shares its name with a field and a class: new
     * RING_OF_THE_DRAGONS resolves to the imported class's constructor, and the call in the field
     * initializer resolves to this method.
     */
    private static Supplier<Item> RING_OF_THE_DRAGONS(Supplier<FlightApparatus> wings){
        return () -> new RING_OF_THE_DRAGONS(new Item.Properties()
                .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
                .func_208103_a(Rarity.EPIC)
                .func_200917_a(1), wings.get());
    }
    /**
     * Same pattern as the dragon helper, with RING_OF_THE_FAIRIES taking the FlightApparatus as
     * its second constructor argument.
     */
    private static Supplier<Item> RING_OF_THE_FAIRIES(Supplier<FlightApparatus> wings){
        return () -> new RING_OF_THE_FAIRIES(new Item.Properties()
                .func_200916_a(ItemGroupSF.ITEM_GROUP_SF)
                .func_208103_a(Rarity.EPIC)
                .func_200917_a(1), wings.get());
    }

    /**
     * The lambda defers reading WingsMod.DRAGON_WINGS until the item supplier runs, so the ring
     * gets the value that field holds at item registration, not at Items class initialisation.
     */
    public static final RegistryObject<Item> RING_OF_THE_DRAGONS = ITEMS.register("ring_of_the_dragons", RING_OF_THE_DRAGONS(() -> WingsMod.DRAGON_WINGS));
    /**
     * WingsMod.FAIRY_WINGS is likewise read only when the item is built.
     */
    public static final RegistryObject<Item> RING_OF_THE_FAIRIES = ITEMS.register("ring_of_the_fairies", RING_OF_THE_FAIRIES(() -> WingsMod.FAIRY_WINGS));
}
