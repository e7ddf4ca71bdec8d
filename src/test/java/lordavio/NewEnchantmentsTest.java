/*
 * Checks the mod's added enchantments by what they do in a world built by Game. It covers damage
 * changes and compatibility checks, fire and poison on hit, armour-only extra damage taken, the
 * toss and attack hooks of two curses, and lava cooled under boots that melts back on a timer. It
 * also covers drops changed by Auto Smelt, Silk Touch and Siphon through Forge's global loot
 * modifiers. The helpers toss, smeltingWorld and roll build the toss event, the recipe set and the
 * loot context that those checks need.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameter;
import net.minecraft.loot.LootParameters;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import lordavio.init.Enchants;

class NewEnchantmentsTest {
	@Test
	void dullEdgeTakesDamageAwayAndStaysOutOfTheSharpnessGroup() {
		Game.world();
		ItemStack sword = Game.enchanted(Items.field_151048_u, Enchants.DULL_EDGE.get(), 2);
		// Level 2 gives -2 against the default creature attribute, so each level takes one point
		// of damage away.
		assertEquals(-2.0F, EnchantmentHelper.func_152377_a(sword, CreatureAttribute.field_223222_a_));
		// The check returns false against vanilla Sharpness and Advanced Sharpness, and true
		// against Fiery Edge.
		assertFalse(Enchants.DULL_EDGE.get().func_191560_c(Enchantments.field_185302_k));
		assertFalse(Enchants.DULL_EDGE.get().func_191560_c(Enchants.ADVANCED_SHARPNESS.get()));
		assertTrue(Enchants.DULL_EDGE.get().func_191560_c(Enchants.FIERY_EDGE.get()));
	}

	@Test
	void fieryEdgeSetsWhatItHitsOnFireAndStaysOutOfTheFireAspectGroup() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		MobEntity target = new MobEntity(world);
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, Enchants.FIERY_EDGE.get(), 1));
		EnchantmentHelper.func_151385_b(player, target);
		assertTrue(target.func_70027_ad());
		// 80 entity ticks are 4 seconds at 20 ticks a second, which is the burn time expected at
		// level 1.
		for (int i = 0; i < 80; i++) {
			target.func_70071_h_();
		}
		assertFalse(target.func_70027_ad(), "level 1 burns 4 seconds");
		assertFalse(Enchants.FIERY_EDGE.get().func_191560_c(Enchantments.field_77334_n));
		assertFalse(Enchants.FIERY_EDGE.get().func_191560_c(Enchants.ADVANCED_FIRE_ASPECT.get()));
	}

	@Test
	void envenomedPoisonsWhatItHits() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		MobEntity target = new MobEntity(world);
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, Enchants.ENVENOMED.get(), 2));
		EnchantmentHelper.func_151385_b(player, target);
		EffectInstance poison = target.func_70660_b(Effects.field_76436_u);
		// At level 2 the poison lasts 200 ticks with amplifier 1, which is the effect's second
		// level.
		assertEquals(200, poison.func_76459_b());
		assertEquals(1, poison.func_76458_c());
	}

	@Test
	void curseOfVulnerabilityRaisesDamageTakenOnlyFromArmour() {
		ServerWorld world = Game.world();
		MobEntity mob = new MobEntity(world);
		DamageSource hit = new DamageSource("generic");
		mob.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, Enchants.Curse_of_Vulnerability.get(), 1));
		// The curse on a held sword leaves the 4 damage as it is; on chest armour it adds 1,
		// giving 5.
		assertEquals(4.0F, Game.post(new LivingHurtEvent(mob, hit, 4.0F)).getAmount());
		mob.func_184201_a(EquipmentSlotType.CHEST, Game.enchanted(Items.field_151163_ad, Enchants.Curse_of_Vulnerability.get(), 1));
		assertEquals(5.0F, Game.post(new LivingHurtEvent(mob, hit, 4.0F)).getAmount());
		assertFalse(Enchants.Curse_of_Vulnerability.get().func_191560_c(Enchants.ADVANCED_PROTECTION.get()));
	}

	@Test
	void curseOfPossessionTakesATossedItemBackWhileThereIsRoom() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		// An uncursed sword is tossed normally, while a cursed one has its toss cancelled and is
		// expected in slot 0.
		assertFalse(toss(player, new ItemStack(Items.field_151048_u)).isCanceled());
		ItemTossEvent kept = toss(player, Game.enchanted(Items.field_151048_u, Enchants.CURSE_OF_POSSESSION.get(), 1));
		assertTrue(kept.isCanceled());
		assertEquals(1, EnchantmentHelper.func_77506_a(Enchants.CURSE_OF_POSSESSION.get(), player.field_71071_by.func_70301_a(0)));
		// Adds one stack at a time until an add fails, so the inventory is full; the cursed toss
		// then goes ahead with the sword still on the dropped entity.
		while (player.field_71071_by.func_70441_a(new ItemStack(Items.field_151031_f))) {
		}
		ItemTossEvent full = toss(player, Game.enchanted(Items.field_151048_u, Enchants.CURSE_OF_POSSESSION.get(), 1));
		assertFalse(full.isCanceled());
		assertSame(Items.field_151048_u, full.getEntityItem().func_92059_d().func_77973_b());
	}

	private static ItemTossEvent toss(PlayerEntity player, ItemStack stack) {
		// The item entity is made in the player's world but never added to it; only the event's
		// listeners see it.
		ItemEntity item = new ItemEntity(player.field_70170_p);
		item.func_92058_a(stack);
		return Game.post(new ItemTossEvent(item, player));
	}

	@Test
	void curseOfButterfingersDropsTheHeldItemSometimes() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		MobEntity target = new MobEntity(world);
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151048_u));
		// 200 attacks with an uncursed sword must never empty the hand.
		for (int i = 0; i < 200; i++) {
			Game.post(new AttackEntityEvent(player, target));
		}
		assertFalse(player.func_184614_ca().func_190926_b(), "an uncursed sword stays in hand");
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, Enchants.CURSE_OF_BUTTERFINGERS.get(), 1));
		int swings = 0;
		// Swings until the cursed sword leaves the hand, up to 500; the bound stops a run with no
		// drop from looping forever, and the assertion below then fails.
		while (!player.func_184614_ca().func_190926_b() && swings++ < 500) {
			Game.post(new AttackEntityEvent(player, target));
		}
		assertTrue(player.func_184614_ca().func_190926_b());
		// The dropped item is looked for in the box from -1 to 1 around the origin, with the
		// player left out; get fails the test if no item entity is there.
		ItemEntity dropped = (ItemEntity) world.func_72839_b(player, new AxisAlignedBB(-1, -1, -1, 1, 1, 1)).stream()
				.filter(entity -> entity instanceof ItemEntity).findFirst().get();
		assertEquals(1, EnchantmentHelper.func_77506_a(Enchants.CURSE_OF_BUTTERFINGERS.get(), dropped.func_92059_d()));
	}

	@Test
	void blazingWalkerCoolsLavaSourcesUnderfootThatMeltBackOnTheirTick() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		// A lava source and, next to it, flowing lava at level 2; only the source is meant to be
		// cooled.
		BlockPos lava = new BlockPos(0, 63, 0), flowing = new BlockPos(1, 63, 0);
		world.func_175656_a(lava, Blocks.field_150353_l.func_176223_P());
		world.func_175656_a(flowing, Blocks.field_150353_l.func_176223_P().func_206870_a(FlowingFluidBlock.field_176367_b, 2));
		// The player stands directly above the source and is marked as on the ground before the
		// start-phase tick.
		player.func_70107_b(0.5, 64, 0.5);
		player.func_230245_c_(true);
		player.func_184201_a(EquipmentSlotType.FEET, Game.enchanted(Items.field_151175_af, Enchants.BLAZING_WALKER.get(), 1));
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertSame(Enchants.MELTED_COBBLESTONE.get(), world.func_180495_p(lava).func_177230_c());
		assertSame(Blocks.field_150353_l, world.func_180495_p(flowing).func_177230_c());
		// The boots come off so that no later tick can cool the block again; the melted block must
		// last 59 world ticks and be lava again by tick 120.
		player.func_184201_a(EquipmentSlotType.FEET, ItemStack.field_190927_a);
		for (int i = 0; i < 59; i++) {
			world.func_72835_b(() -> true);
		}
		assertSame(Enchants.MELTED_COBBLESTONE.get(), world.func_180495_p(lava).func_177230_c(), "not before 60 ticks");
		for (int i = 59; i < 120; i++) {
			world.func_72835_b(() -> true);
		}
		assertSame(Blocks.field_150353_l, world.func_180495_p(lava).func_177230_c());
	}

	@Test
	void autoSmeltAndSiphonChangeAToolsDropsThroughTheGlobalLootModifiers() {
		ServerWorld world = smeltingWorld();
		ServerPlayerEntity player = Game.player(world);
		ItemStack chestLoot = new ItemStack(Items.field_221650_am);
		// Without a tool, the roll returns the very stack that was given, unchanged.
		assertSame(chestLoot, roll(world, player, null, chestLoot).get(0), "a roll without a tool");
		ItemStack pickaxe = Game.enchanted(Items.field_151046_w, Enchants.AUTO_SMELT.get(), 1);
		BlockPos pos = new BlockPos(0, 64, 0);
		world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
		// Breaking the obsidian block with the auto-smelting pickaxe gives the smelted item, 2 of
		// it from one block.
		List<ItemStack> drops = Block.func_220077_a(world.func_180495_p(pos), world, pos, null, player, pickaxe);
		assertSame(Items.field_151173_ae, drops.get(0).func_77973_b());
		assertEquals(2, drops.get(0).func_190916_E());
		// 3 input items × 2 per smelt = 6 of the smelted item.
		assertEquals(6, roll(world, player, pickaxe, new ItemStack(Items.field_221650_am, 3)).get(0).func_190916_E(), "2 a smelted item, for 3");
		assertSame(Items.field_151031_f, roll(world, player, pickaxe, new ItemStack(Items.field_151031_f)).get(0).func_77973_b(),
				"no recipe: kept as it is");
		// Silk Touch on a copy stops the smelting, so the drop stays the raw item; the original
		// pickaxe is left without it.
		ItemStack silk = pickaxe.func_77946_l();
		silk.func_77966_a(Enchantments.field_185306_r, 1);
		assertSame(Items.field_221650_am, roll(world, player, silk, new ItemStack(Items.field_221650_am)).get(0).func_77973_b());
		// With Siphon added as well, the smelted drop goes into inventory slot 0 and the loot list
		// comes back empty.
		pickaxe.func_77966_a(Enchants.SIPHON.get(), 1);
		assertTrue(roll(world, player, pickaxe, new ItemStack(Items.field_221650_am)).isEmpty());
		assertSame(Items.field_151173_ae, player.field_71071_by.func_70301_a(0).func_77973_b());
		// Once the inventory is full, the smelted stack of 6 stays in the loot instead.
		while (player.field_71071_by.func_70441_a(new ItemStack(Items.field_151031_f))) {
		}
		assertEquals(6, roll(world, player, pickaxe, new ItemStack(Items.field_221650_am, 3)).get(0).func_190916_E(),
				"a full inventory leaves the smelted drop");
	}

	/** A world whose smelting recipes turn obsidian into 2 diamond leggings, as a data pack may say. */
	private static ServerWorld smeltingWorld() {
		ServerWorld world = Game.world();
		List<IRecipe<?>> recipes = Collections.singletonList(new FurnaceRecipe(new ResourceLocation("test", "smelt"), "",
				Ingredient.func_199804_a(Items.field_221650_am), new ItemStack(Items.field_151173_ae, 2), 0.1F, 200));
		// The world's recipe manager is given this single furnace recipe.
		world.func_199532_z().func_223389_a(recipes);
		return world;
	}

	/** Forge's modifyLoot on what a loot table rolled for the player breaking a block with the tool (null: none). */
	private static List<ItemStack> roll(ServerWorld world, PlayerEntity player, ItemStack tool, ItemStack... loot) {
		// The player goes in as this entity and the tool only when one is given; the loot is
		// copied into an ArrayList so the modifiers can change its size.
		Map<LootParameter<?>, Object> parameters = new HashMap<>();
		parameters.put(LootParameters.field_216281_a, player);
		if (tool != null) {
			parameters.put(LootParameters.field_216289_i, tool);
		}
		return LootModifierManager.modifyLoot(new ArrayList<>(Arrays.asList(loot)), new LootContext(world, parameters));
	}
}
