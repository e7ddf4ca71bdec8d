/*
 * Declares this mod's registry entries under the "lordavio" namespace: enchantments, blocks, a
 * tile-entity type and two global loot modifier serializers, each built through a Forge
 * DeferredRegister so construction waits for the matching registry event. Static fields are
 * initialized in textual order, so each register must be created before the fields that add
 * entries to it. The light-source tile-entity type is linked to the lightSource block entry and
 * looks that block up only when its own supplier runs. registerOverrides adds two replacement
 * enchantments to Ensorcellation's register under namespaced ids, and registerLootModifiers
 * attaches the loot-modifier register to a bus.
 */
package lordavio.init;

import cofh.core.init.CoreEnchantments;
import cofh.ensorcellation.Ensorcellation;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import lordavio.enchantments.Adept;
import lordavio.enchantments.AdvancedBaneOfArthropods;
import lordavio.enchantments.AdvancedBlastProtection;
import lordavio.enchantments.AdvancedEfficiency;
import lordavio.enchantments.AdvancedFireAspect;
import lordavio.enchantments.AdvancedFireProtection;
import lordavio.enchantments.AdvancedFlame;
import lordavio.enchantments.AdvancedKnockback;
import lordavio.enchantments.AdvancedMending;
import lordavio.enchantments.AdvancedPower;
import lordavio.enchantments.AdvancedProjectileProtection;
import lordavio.enchantments.AdvancedProtection;
import lordavio.enchantments.AdvancedPunch;
import lordavio.enchantments.AdvancedSharpness;
import lordavio.enchantments.AdvancedSmite;
import lordavio.enchantments.AdvancedThorns;
import lordavio.enchantments.AdvancedUnbreaking;
import lordavio.enchantments.AtomicDeconstructor;
import lordavio.enchantments.AutoSmelt;
import lordavio.enchantments.AutoSmeltModifier;
import lordavio.enchantments.BlazingWalker;
import lordavio.enchantments.BlessedEdge;
import lordavio.enchantments.BlockLightSource;
import lordavio.enchantments.BurningThorns;
import lordavio.enchantments.Combo;
import lordavio.enchantments.CurseofButterfingers;
import lordavio.enchantments.CurseofPossession;
import lordavio.enchantments.CurseofVulnerability;
import lordavio.enchantments.DullEdge;
import lordavio.enchantments.Envenomed;
import lordavio.enchantments.Evasion;
import lordavio.enchantments.FieryEdge;
import lordavio.enchantments.Homing;
import lordavio.enchantments.Inferno;
import lordavio.enchantments.JaggedRake;
import lordavio.enchantments.LifestealArrow;
import lordavio.enchantments.MeltedCobblestone;
import lordavio.enchantments.MendingImp;
import lordavio.enchantments.MinerVision;
import lordavio.enchantments.Mortalitas;
import lordavio.enchantments.ObsidianMiner;
import lordavio.enchantments.Parry;
import lordavio.enchantments.PhysicalProtection;
import lordavio.enchantments.Range;
import lordavio.enchantments.ReinforcedSharpness;
import lordavio.enchantments.ReviledBlade;
import lordavio.enchantments.RuneArrowPiercing;
import lordavio.enchantments.RunePiercingCapabilities;
import lordavio.enchantments.Siphon;
import lordavio.enchantments.SiphonModifier;
import lordavio.enchantments.SoulboundImp;
import lordavio.enchantments.Springy;
import lordavio.enchantments.StepAssist;
import lordavio.enchantments.StrengthendVitality;
import lordavio.enchantments.SwifterSlashes;
import lordavio.enchantments.TileEntityLightSource;
import lordavio.enchantments.Timeless;
import lordavio.enchantments.TrueShot;
import lordavio.enchantments.UpgradedPotentials;
import lordavio.enchantments.Viper;

/**
 * Holds only static state, so the first access to any field initializes the class, which creates
 * every register and queues every entry below in one pass; none of the suppliers run at that
 * point.
 */
public class Enchants {

	/**
	 * Every enchantment below is created lazily: each supplier runs only when this register fires
	 * for the enchantment registry, so constructors must not rely on other registry entries being
	 * ready. The string ids become "lordavio:<id>" and are stored on enchanted items, so renaming
	 * one detaches it from existing stacks.
	 */
	public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS,
			"lordavio");

	/**
	 * Each weapon entry passes only a rarity and the two hand slots, so the item category it
	 * applies to is settled inside its own class; the slots given are the ones the enchantment
	 * counts as active in.
	 */
	public static final RegistryObject<Enchantment> ADVANCED_SHARPNESS = ENCHANTMENTS.register("advanced_sharpness",
			() -> new AdvancedSharpness(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> ADVANCED_KNOCKBACK = ENCHANTMENTS.register("advanced_knockback",
			() -> new AdvancedKnockback(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> ADVANCED_BANE_OF_ARTHROPODS = ENCHANTMENTS
			.register("advanced_bane_of_arthropods",
					() -> new AdvancedBaneOfArthropods(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
							EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> ADVANCED_SMITE = ENCHANTMENTS.register("advanced_smite",
			() -> new AdvancedSmite(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	/**
	 * Unlike its neighbours this one is RARE rather than VERY_RARE, which makes it show up more
	 * often when enchanting.
	 */
	public static final RegistryObject<Enchantment> DULL_EDGE = ENCHANTMENTS.register("dull_edge",
			() -> new DullEdge(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	/**
	 * Armor entries pass EnchantmentType.ARMOR along with all four armor slots, so category and
	 * slots are both fixed here rather than in the enchantment class.
	 */
	public static final RegistryObject<Enchantment> ADVANCED_PROTECTION = ENCHANTMENTS.register("advanced_protection",
			() -> new AdvancedProtection(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR,
					EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
					EquipmentSlotType.FEET));
	public static final RegistryObject<Enchantment> ADVANCED_FIRE_PROTECTION = ENCHANTMENTS
			.register("advanced_fire_protection",
					() -> new AdvancedFireProtection(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR,
							EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
							EquipmentSlotType.FEET));
	public static final RegistryObject<Enchantment> ADVANCED_BLAST_PROTECTION = ENCHANTMENTS
			.register("advanced_blast_protection",
					() -> new AdvancedBlastProtection(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR,
							EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
							EquipmentSlotType.FEET));
	public static final RegistryObject<Enchantment> ADVANCED_PROJECTILE_PROTECTION = ENCHANTMENTS.register(
			"advanced_projectile_protection",
			() -> new AdvancedProjectileProtection(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR,
					EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
					EquipmentSlotType.FEET));
	/**
	 * This is the only armor protection entry that is UNCOMMON; the other four protection variants
	 * above are VERY_RARE.
	 */
	public static final RegistryObject<Enchantment> PHYSICAL_PROTECTION = ENCHANTMENTS.register("physical_protection",
			() -> new PhysicalProtection(Enchantment.Rarity.UNCOMMON, EnchantmentType.ARMOR,
					EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
					EquipmentSlotType.FEET));
	/**
	 * A constructor reference with no arguments means AdvancedPower picks its own rarity, category
	 * and slots; the same holds for every entry below registered with ::new.
	 */
	public static final RegistryObject<Enchantment> ADVANCED_POWER = ENCHANTMENTS.register("advanced_power",
			AdvancedPower::new);
	public static final RegistryObject<Enchantment> ADVANCED_PUNCH = ENCHANTMENTS.register("advanced_punch",
			AdvancedPunch::new);
	/**
	 * EquipmentSlotType.values() passes every slot, hands and armor alike, so the enchantment
	 * counts as active wherever the item is worn or held.
	 */
	public static final RegistryObject<Enchantment> ADVANCED_MENDING = ENCHANTMENTS.register("advanced_mending",
			() -> new AdvancedMending(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.values()));
	public static final RegistryObject<Enchantment> ADVANCED_THORNS = ENCHANTMENTS.register("advanced_thorns",
			() -> new AdvancedThorns(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR,
					EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS,
					EquipmentSlotType.FEET));
	/**
	 * The field is named FIERY_THORNS, but the stored id is "lordavio:burning_thorns" and the
	 * class is BurningThorns; lookups by id must use the burning_thorns spelling.
	 */
	public static final RegistryObject<Enchantment> FIERY_THORNS = ENCHANTMENTS.register("burning_thorns",
			() -> new BurningThorns(Enchantment.Rarity.RARE, EnchantmentType.ARMOR, EquipmentSlotType.HEAD,
					EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET));
	public static final RegistryObject<Enchantment> ADVANCED_UNBREAKING = ENCHANTMENTS.register("advanced_unbreaking",
			() -> new AdvancedUnbreaking(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.values()));
	public static final RegistryObject<Enchantment> ADVANCED_FIRE_ASPECT = ENCHANTMENTS.register("advanced_fire_aspect",
			() -> new AdvancedFireAspect(Enchantment.Rarity.VERY_RARE, EnchantmentType.WEAPON,
					EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> ADVANCED_FLAME = ENCHANTMENTS.register("advanced_flame",
			AdvancedFlame::new);
	public static final RegistryObject<Enchantment> ADVANCED_EFFICIENCY = ENCHANTMENTS.register("advanced_efficiency",
			() -> new AdvancedEfficiency(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	/**
	 * This curse takes the four armor slots but no EnchantmentType argument, unlike the protection
	 * entries, so its item category comes from its own class.
	 */
	public static final RegistryObject<Enchantment> Curse_of_Vulnerability = ENCHANTMENTS
			.register("curse_of_vulnerability",
					() -> new CurseofVulnerability(Enchantment.Rarity.RARE, EquipmentSlotType.HEAD,
							EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET));
	public static final RegistryObject<Enchantment> CURSE_OF_POSSESSION = ENCHANTMENTS.register(
			"curse_of_possession",
			() -> new CurseofPossession(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.values()));
	public static final RegistryObject<Enchantment> CURSE_OF_BUTTERFINGERS = ENCHANTMENTS.register(
			"curse_of_butterfingers",
			() -> new CurseofButterfingers(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	/**
	 * SIPHON and AUTO_SMELT share their id strings with the loot modifier serializers further
	 * down; that causes no clash because the two live in different registries.
	 */
	public static final RegistryObject<Enchantment> SIPHON = ENCHANTMENTS.register("siphon",
			() -> new Siphon(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> AUTO_SMELT = ENCHANTMENTS.register("auto_smelt",
			() -> new AutoSmelt(Enchantment.Rarity.UNCOMMON, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> HOMING = ENCHANTMENTS.register("homing",
			() -> new Homing(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	/**
	 * The field and id say lifesteal while the class is LifestealArrow, and EnchantmentType.BOW is
	 * passed explicitly, so it targets bows and not melee weapons.
	 */
	public static final RegistryObject<Enchantment> LIFESTEAL = ENCHANTMENTS.register("lifesteal",
			() -> new LifestealArrow(Enchantment.Rarity.RARE, EnchantmentType.BOW, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));

	/**
	 * The id keeps the spelling "strengthend_vitality" exactly as written; correcting it would
	 * change the stored id.
	 */
	public static final RegistryObject<Enchantment> STRENGTHEN_VITALITY = ENCHANTMENTS
			.register("strengthend_vitality", StrengthendVitality::new);
	public static final RegistryObject<Enchantment> STEP_ASSIST = ENCHANTMENTS.register("step_assist",
			StepAssist::new);
	public static final RegistryObject<Enchantment> SPRINGY = ENCHANTMENTS.register("springy", Springy::new);
	public static final RegistryObject<Enchantment> MINER_VISION = ENCHANTMENTS.register("miner_vision",
			MinerVision::new);
	public static final RegistryObject<Enchantment> BLAZING_WALKER = ENCHANTMENTS.register("blazing_walker",
			BlazingWalker::new);

	public static final RegistryObject<Enchantment> ENVENOMED = ENCHANTMENTS.register("envenomed",
			() -> new Envenomed(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> VIPER = ENCHANTMENTS.register("viper",
			() -> new Viper(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> FIERY_EDGE = ENCHANTMENTS.register("fiery_edge",
			() -> new FieryEdge(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> ADEPT = ENCHANTMENTS.register("adept",
			() -> new Adept(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> Atomic_Deconstructor = ENCHANTMENTS
			.register("atomic_deconstructor",
					() -> new AtomicDeconstructor(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
							EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> BLESSED_EDGE = ENCHANTMENTS.register("blessed_edge",
			() -> new BlessedEdge(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	/**
	 * Like the mending and unbreaking entries, TIMELESS receives every slot through values().
	 */
	public static final RegistryObject<Enchantment> TIMELESS = ENCHANTMENTS.register("timeless",
			() -> new Timeless(Enchantment.Rarity.RARE, EquipmentSlotType.values()));

	/**
	 * The category comes from CoFH core's CoreEnchantments.Types.HOE rather than a vanilla
	 * EnchantmentType, so this entry relies on that library's class being loaded when the supplier
	 * runs.
	 */
	public static final RegistryObject<Enchantment> JAGGED_RAKE = ENCHANTMENTS.register("jagged_rake",
			() -> new JaggedRake(Enchantment.Rarity.UNCOMMON, CoreEnchantments.Types.HOE,
					EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));

	public static final RegistryObject<Enchantment> OBSIDIAN_MINER = ENCHANTMENTS.register("obsidian_miner",
			() -> new ObsidianMiner(Enchantment.Rarity.UNCOMMON, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));

	/**
	 * Fields from here on mix naming styles (Reviled_Blade, Mortalitas); code elsewhere must refer
	 * to them by these exact names.
	 */
	public static final RegistryObject<Enchantment> Reviled_Blade = ENCHANTMENTS.register("reviled_blade",
			() -> new ReviledBlade(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> Reinforced_Sharpness = ENCHANTMENTS.register("reinforced_sharpness",
			() -> new ReinforcedSharpness(Enchantment.Rarity.UNCOMMON, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> Upgraded_Potentials = ENCHANTMENTS.register("upgraded_potentials",
			UpgradedPotentials::new);
	/**
	 * TRUE_SHOT, RANGE and SWIFTER_SLASHES are all built by no-arg constructors, so their rarity
	 * and slots cannot be read from this file.
	 */
	public static final RegistryObject<Enchantment> TRUE_SHOT = ENCHANTMENTS.register("true_shot", TrueShot::new);
	public static final RegistryObject<Enchantment> RANGE = ENCHANTMENTS.register("range", Range::new);
	public static final RegistryObject<Enchantment> SWIFTER_SLASHES = ENCHANTMENTS.register("swifter_slashes",
			SwifterSlashes::new);
	/**
	 * The id drops the "rune" prefix that the field and class carry; it is stored as
	 * "lordavio:piercing_capabilities".
	 */
	public static final RegistryObject<Enchantment> Rune_Piercing_Capabilities = ENCHANTMENTS
			.register("piercing_capabilities", RunePiercingCapabilities::new);
	/**
	 * This is stored as "lordavio:arrow_piercing", without the rune prefix.
	 */
	public static final RegistryObject<Enchantment> RUNE_ARROW_PIERCING = ENCHANTMENTS.register("arrow_piercing",
			RuneArrowPiercing::new);
	public static final RegistryObject<Enchantment> PARRY = ENCHANTMENTS.register("parry",
			() -> new Parry(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> COMBO = ENCHANTMENTS.register("combo",
			() -> new Combo(Enchantment.Rarity.RARE, EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND));
	public static final RegistryObject<Enchantment> EVASION = ENCHANTMENTS.register("evasion", Evasion::new);
	public static final RegistryObject<Enchantment> INFERNO = ENCHANTMENTS.register("inferno", Inferno::new);
	/**
	 * The field Mortalitas has the same name as the class it constructs; inside the lambda, new
	 * Mortalitas(...) refers to the type, while a bare Mortalitas elsewhere in this class resolves
	 * to the field.
	 */
	public static final RegistryObject<Enchantment> Mortalitas = ENCHANTMENTS.register("mortalitas",
			() -> new Mortalitas(Enchantment.Rarity.VERY_RARE, EquipmentSlotType.MAINHAND,
					EquipmentSlotType.OFFHAND));

	// Replaces the soulbound and mending enchantments with this mod's own implementations
	public static void registerOverrides() {
		// Both ids carry an explicit namespace, "ensorcellation" and "minecraft", so these entries
		// are named under those namespaces rather than "lordavio", and they go into
		// Ensorcellation's register rather than into ENCHANTMENTS.
		Ensorcellation.ENCHANTMENTS.register("ensorcellation:soulbound", SoulboundImp::new);
		Ensorcellation.ENCHANTMENTS.register("minecraft:mending", MendingImp::new);
	}

	/**
	 * This register covers blocks whose ids are "lordavio:<name>"; its ids must not overlap with
	 * those of the BLOCKS register below, since both write into the same block registry.
	 */
	public static final DeferredRegister<Block> BLOCK = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"lordavio");

	/**
	 * BLOCK is referenced through registerBlock and not directly, so the compiler does not reject
	 * a forward reference; moving this field above BLOCK would still compile but would throw a
	 * NullPointerException during class initialization.
	 */
	public static final RegistryObject<Block> MELTED_COBBLESTONE = registerBlock("melted_cobblestone",
			MeltedCobblestone::new);

	/**
	 * The type parameter carries the concrete block type into the returned RegistryObject;
	 * MELTED_COBBLESTONE then widens it to RegistryObject<Block>.
	 */
	private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
		return BLOCK.register(name, block);
	}

	/**
	 * A second register over the same block registry and namespace; only lightSource is added to
	 * it, while MELTED_COBBLESTONE goes through BLOCK.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"lordavio");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lordavio");

	/**
	 * TILE_ENTITIES must be created before LIGHT_SOURCE, because register() reads this field while
	 * LIGHT_SOURCE is being initialized.
	 */
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister
			.create(ForgeRegistries.TILE_ENTITIES, "lordavio");

	/**
	 * The id "lightsource" is reused for the tile-entity type below; they do not clash because
	 * blocks and tile-entity types are separate registries.
	 */
	public static final RegistryObject<Block> lightSource = BLOCKS.register("lightsource", BlockLightSource::new);

	/**
	 * The block is passed as a RegistryObject rather than a Block, because no Block instance
	 * exists yet while this class initializes.
	 */
	public static final RegistryObject<TileEntityType<TileEntityLightSource>> LIGHT_SOURCE = register(
			"lightsource", TileEntityLightSource::new, lightSource);

	/**
	 * The type parameter ties the factory's output to the returned type, so LIGHT_SOURCE is typed
	 * as TileEntityType<TileEntityLightSource> and callers need no cast.
	 */
	private static <T extends TileEntity> RegistryObject<TileEntityType<T>> register(String name, Supplier<T> factory,
			RegistryObject<? extends Block> block) {
		// block.get() sits inside the supplier, so it runs when the tile-entity register fires and
		// not at class load; calling it any earlier would fail because the block entry would not
		// yet hold a value.
		return TILE_ENTITIES.register(name,
				() -> TileEntityType.Builder.func_223042_a(factory, block.get())
						.func_206865_a(null));
	}

	/**
	 * This register is private, so callers can reach it only through registerLootModifiers, and it
	 * must be created before the two serializer fields that follow it.
	 */
	private static final DeferredRegister<GlobalLootModifierSerializer<?>> LOOT_MODIFIERS = DeferredRegister
			.create(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS, "lordavio");

	/**
	 * Global loot modifier JSON names its serializer by id, so these entries resolve as
	 * "lordavio:auto_smelt" and "lordavio:siphon"; renaming either breaks the JSON that refers to
	 * it.
	 */
	public static final RegistryObject<AutoSmeltModifier.Serializer> AUTO_SMELT_MODIFIER = LOOT_MODIFIERS
			.register("auto_smelt", AutoSmeltModifier.Serializer::new);
	public static final RegistryObject<SiphonModifier.Serializer> SIPHON_MODIFIER = LOOT_MODIFIERS
			.register("siphon", SiphonModifier.Serializer::new);

	/**
	 * The serializers are only added to the game's registry once this method has attached
	 * LOOT_MODIFIERS to a bus; until it is called, the two entries above never get built.
	 */
	public static void registerLootModifiers(IEventBus bus) {
		LOOT_MODIFIERS.register(bus);
	}

}
