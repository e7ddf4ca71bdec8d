/*
 * Tests the armour, tool and bow enchantments by driving the game directly. Each test first calls
 * Game.world(), then looks enchantments up in the Forge registry, puts enchanted items on players
 * or mobs, posts Forge events or calls EnchantmentHelper, and checks health, durability, motion,
 * blocks or flags. The shared helpers ench, wearing, tick, protection and shoot build the
 * enchantments, entities and events, so the tests differ only in the items and the numbers.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

import lordavio.enchantments.MendingImp;
import lordavio.enchantments.SoulboundImp;
import lordavio.enchantments.TileEntityLightSource;
import lordavio.enchantments.TrueShot;
import lordavio.init.Enchants;

import uniquee.UE;

/** N1 for the armour, tool and bow enchantments; S2; the lightsource of N3. */
class ArmorToolEnchantmentsTest {
	/**
	 * Accepts an Enchantment, which is returned as it is, or a String id; this lets the table rows
	 * mix registry ids with enchantments held in other mods' fields.
	 */
	private static Enchantment ench(Object id) {
		if (id instanceof Enchantment) {
			return (Enchantment) id;
		}
		// Any id that is neither an Enchantment nor a String fails here with a ClassCastException.
		String name = (String) id;
		// A bare name is read in the lordavio namespace: "siphon" becomes lordavio:siphon, while
		// "minecraft:mending" is used as written.
		return ForgeRegistries.ENCHANTMENTS.getValue(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation("lordavio", name));
	}

	/**
	 * Gives a new player exactly one enchanted item in the slot and returns that player. Tests
	 * then add further enchantments to the same stack through the slot.
	 */
	private static ServerPlayerEntity wearing(ServerWorld world, EquipmentSlotType slot, Item item, RegistryObject<Enchantment> enchantment, int level) {
		ServerPlayerEntity player = Game.player(world);
		player.func_184201_a(slot, Game.enchanted(item, enchantment.get(), level));
		return player;
	}

	private static void tick(ServerPlayerEntity player) {
		// Only the START phase is posted, so handlers that act in that phase are the ones
		// exercised.
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
	}

	/**
	 * The ids of another mod's enchantment and of a vanilla one must resolve to this mod's
	 * classes, which shows they were replaced in the registry.
	 */
	@Test
	void overridesTakeEnsorcellationsAndVanillasIds() {
		Game.world();
		assertTrue(ench("ensorcellation:soulbound") instanceof SoulboundImp);
		assertTrue(ench("minecraft:mending") instanceof MendingImp);
	}

	@Test
	void maxLevelsAndExclusions() {
		Game.world();
		Enchantment prot = Enchantments.field_180310_c, fire = Enchantments.field_77329_d, proj = Enchantments.field_180308_g,
				blast = Enchantments.field_185297_d, magic = EnsorcReferences.PROTECTION_MAGIC, multishot = Enchantments.field_222192_G;
		// Each row holds an id, the value func_77325_b must return, and then any number of
		// enchantments that func_191560_c must refuse. A row with only two entries checks the
		// level alone.
		Object[][] table = {
				{ "advanced_protection", 4, prot, fire, proj, blast, magic, "curse_of_vulnerability", "physical_protection",
						"advanced_blast_protection", "advanced_fire_protection", "advanced_projectile_protection" },
				{ "advanced_fire_protection", 4, prot, fire, proj, blast, magic, "curse_of_vulnerability", "physical_protection",
						"advanced_protection", "advanced_blast_protection", "advanced_projectile_protection" },
				{ "advanced_blast_protection", 4, prot, fire, proj, blast, magic, "curse_of_vulnerability", "physical_protection",
						"advanced_protection", "advanced_fire_protection", "advanced_projectile_protection" },
				{ "advanced_projectile_protection", 4, prot, fire, proj, blast, magic, "curse_of_vulnerability", "physical_protection",
						"advanced_protection", "advanced_fire_protection", "advanced_blast_protection" },
				{ "physical_protection", 4, prot, fire, proj, blast, magic, "curse_of_vulnerability", "advanced_protection" },
				{ "advanced_thorns", 3, Enchantments.field_92091_k, "burning_thorns", EnsorcReferences.FIRE_REBUKE, EnsorcReferences.FROST_REBUKE },
				{ "burning_thorns", 3, Enchantments.field_92091_k, "advanced_thorns", EnsorcReferences.FIRE_REBUKE, EnsorcReferences.FROST_REBUKE },
				{ "advanced_mending", 1, Enchantments.field_185296_A, "minecraft:mending", UE.ENDER_MENDING, UE.ECOLOGICAL, UE.ENDERMARKSMEN,
						UE.WARRIORS_GRACE, UE.ENDEST_REAP },
				{ "minecraft:mending", 1, "advanced_mending", UE.ENDER_MENDING, UE.ECOLOGICAL, UE.ENDERMARKSMEN, UE.WARRIORS_GRACE, UE.ENDEST_REAP },
				{ "ensorcellation:soulbound", 1, Enchantments.field_190940_C, "timeless" },
				{ "advanced_unbreaking", 3, Enchantments.field_185307_s, UE.WARRIORS_GRACE },
				{ "advanced_efficiency", 5, Enchantments.field_185305_q },
				{ "obsidian_miner", 3 },
				{ "auto_smelt", 1, Enchantments.field_185306_r },
				{ "siphon", 1 },
				{ "strengthend_vitality", 5 },
				{ "step_assist", 1 },
				{ "springy", 4 },
				{ "evasion", 1 },
				{ "miner_vision", 1 },
				{ "blazing_walker", 2, Enchantments.field_185301_j },
				{ "advanced_power", 5, Enchantments.field_185309_u },
				{ "advanced_punch", 2, Enchantments.field_185310_v },
				{ "advanced_flame", 1, Enchantments.field_185311_w },
				{ "homing", 1, multishot, EnsorcReferences.VOLLEY, "true_shot" },
				{ "lifesteal", 3 },
				{ "true_shot", 1, multishot, EnsorcReferences.VOLLEY },
				{ "range", 1 },
				{ "arrow_piercing", 4 },
				{ "piercing_capabilities", 4 } };
		for (Object[] row : table) {
			Enchantment enchantment = ench(row[0]);
			assertNotNull(enchantment, (String) row[0]);
			// The level is boxed to an Integer, which matches the Integer in row[1]; a row holding
			// a long would fail here.
			assertEquals(row[1], enchantment.func_77325_b(), (String) row[0]);
			for (int i = 2; i < row.length; i++) {
				// Each refused partner is resolved through ench as well, so a mistyped id gives
				// null and the message names the pair.
				assertFalse(enchantment.func_191560_c(ench(row[i])), row[0] + " with " + row[i]);
			}
			// A positive check against an unrelated enchantment, so that a func_191560_c returning
			// false for everything cannot pass the loop above.
			assertTrue(enchantment.func_191560_c(UE.PERPETUAL_STRIKE), (String) row[0]);
		}
	}

	@Test
	void crossbowsAndPickaxesTakeWhatTheClassesAllow() {
		Game.world();
		ItemStack crossbow = new ItemStack(Items.field_222114_py);
		// These four bow enchantments must accept the crossbow item, while advanced_power must
		// refuse it.
		for (String id : new String[] { "true_shot", "range", "lifesteal", "arrow_piercing" }) {
			assertTrue(ench(id).func_92089_a(crossbow), id);
		}
		assertFalse(ench("advanced_power").func_92089_a(crossbow));
		// obsidian_miner accepts the first item and refuses the second, so it is bound to one kind
		// of tool and not to every tool.
		assertTrue(ench("obsidian_miner").func_92089_a(new ItemStack(Items.field_151046_w)));
		assertFalse(ench("obsidian_miner").func_92089_a(new ItemStack(Items.field_151048_u)));
		assertTrue(ench("advanced_unbreaking").func_92089_a(new ItemStack(Items.field_151031_f)));
	}

	private static int protection(RegistryObject<Enchantment> enchantment, DamageSource source) {
		// Sums the protection of a single item carrying the enchantment at level 4 against the
		// given source.
		return EnchantmentHelper.func_77508_a(Collections.singletonList(Game.enchanted(Items.field_151163_ad, enchantment.get(), 4)), source);
	}

	@Test
	void protectionsCountAgainstTheirDamage() {
		Game.world();
		// The melee hit and the arrow carry null entities; only the kind of source matters to the
		// protection checks.
		DamageSource hit = new EntityDamageSource("mob", null), arrow = DamageSource.func_76356_a(null, null);
		// This source has two flags set, and advanced protection must give 0 against it even
		// though it gives 7 against a plain hit.
		DamageSource voidHit = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
		assertEquals(7, protection(Enchants.ADVANCED_PROTECTION, hit));
		assertEquals(0, protection(Enchants.ADVANCED_PROTECTION, voidHit));
		// Each specialised protection gives 16 against its own kind of damage and 0 against a
		// plain entity hit.
		assertEquals(16, protection(Enchants.ADVANCED_FIRE_PROTECTION, DamageSource.field_76370_b));
		assertEquals(0, protection(Enchants.ADVANCED_FIRE_PROTECTION, hit));
		assertEquals(16, protection(Enchants.ADVANCED_BLAST_PROTECTION, new DamageSource("explosion").func_94540_d()));
		assertEquals(0, protection(Enchants.ADVANCED_BLAST_PROTECTION, hit));
		assertEquals(16, protection(Enchants.ADVANCED_PROJECTILE_PROTECTION, arrow));
		assertEquals(0, protection(Enchants.ADVANCED_PROJECTILE_PROTECTION, hit));
		// Physical protection covers only the melee hit: 6 there, and 0 against arrows and fire.
		assertEquals(6, protection(Enchants.PHYSICAL_PROTECTION, hit));
		assertEquals(0, protection(Enchants.PHYSICAL_PROTECTION, arrow));
		assertEquals(0, protection(Enchants.PHYSICAL_PROTECTION, DamageSource.field_76370_b));
	}

	@Test
	void advancedThornsHurtsTheAttackerAndChargesTheArmour() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.CHEST, Items.field_151163_ad, Enchants.ADVANCED_THORNS, 3);
		MobEntity attacker = new MobEntity(world);
		int misses = 0;
		// Thorns is rolled again until the attacker loses health, with at most 100 tries, because
		// whether the reflection fires is random.
		while (attacker.func_110143_aJ() == attacker.func_110138_aP() && misses < 100) {
			EnchantmentHelper.func_151384_a(player, attacker);
			misses++;
		}
		assertTrue(attacker.func_110143_aJ() < attacker.func_110138_aP());
		// a miss costs 1, the hit 6
		assertEquals(misses - 1 + 6, player.func_184582_a(EquipmentSlotType.CHEST).func_77952_i());
	}

	@Test
	void burningThornsSetsTheAttackerOnFire() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.CHEST, Items.field_151163_ad, Enchants.FIERY_THORNS, 3);
		MobEntity attacker = new MobEntity(world);
		// The loop stops once the attacker burns; the 100-try cap keeps a failing build from
		// looping forever.
		for (int i = 0; i < 100 && !attacker.func_70027_ad(); i++) {
			EnchantmentHelper.func_151384_a(player, attacker);
		}
		assertTrue(attacker.func_70027_ad());
		assertTrue(attacker.func_110143_aJ() < attacker.func_110138_aP());
		// The armour takes 2 damage whatever the number of tries, so the tries that set nothing
		// alight must cost no durability.
		assertEquals(2, player.func_184582_a(EquipmentSlotType.CHEST).func_77952_i());
	}

	@Test
	void advancedMendingRepairsFromAnOrbAndGivesTheRest() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.CHEST, Items.field_151163_ad, Enchants.ADVANCED_MENDING, 1);
		ItemStack chest = player.func_184582_a(EquipmentSlotType.CHEST);
		// The chest piece starts with 4 damage and the orb holds 5.
		chest.func_196085_b(4);
		ExperienceOrbEntity orb = new ExperienceOrbEntity(world), next = new ExperienceOrbEntity(world);
		orb.field_70530_e = 5;
		next.field_70530_e = 5;
		// The event is cancelled because the handler takes the orb itself. The damage is repaired
		// to 0, field_71067_cb ends at 3, and the orb is removed.
		assertTrue(Game.post(new PlayerXpEvent.PickupXp(player, orb)).isCanceled());
		assertEquals(0, chest.func_77952_i());
		assertEquals(3, player.field_71067_cb);
		assertFalse(orb.func_70089_S());
		// the next orb waits out the pick-up delay
		Game.post(new PlayerXpEvent.PickupXp(player, next));
		// The second orb stays alive and the count stays at 3, so the pick-up in the same moment
		// is ignored.
		assertTrue(next.func_70089_S());
		assertEquals(3, player.field_71067_cb);
	}

	@Test
	void strengthenedVitalityFollowsTheChestPiece() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.CHEST, Items.field_151163_ad, Enchants.STRENGTHEN_VITALITY, 3);
		ItemStack chest = player.func_184582_a(EquipmentSlotType.CHEST);
		// The same equip event is posted twice; max health must still be 26 and not more, so the
		// bonus is replaced, never added again.
		Game.post(new LivingEquipmentChangeEvent(player, EquipmentSlotType.CHEST, ItemStack.field_190927_a, chest));
		Game.post(new LivingEquipmentChangeEvent(player, EquipmentSlotType.CHEST, ItemStack.field_190927_a, chest));
		// From the base of 20 that the last asserts show, level 3 gives 26 and level 1 gives 22,
		// so the bonus is 2 per level.
		assertEquals(26.0F, player.func_110138_aP());
		ItemStack weaker = Game.enchanted(Items.field_151163_ad, Enchants.STRENGTHEN_VITALITY.get(), 1);
		player.func_184201_a(EquipmentSlotType.CHEST, weaker);
		Game.post(new LivingEquipmentChangeEvent(player, EquipmentSlotType.CHEST, chest, weaker));
		assertEquals(22.0F, player.func_110138_aP());
		// Health is raised to the boosted maximum first, so the unequip below has to bring it down
		// to the new maximum of 20.
		player.func_70606_j(22.0F);
		player.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a);
		Game.post(new LivingEquipmentChangeEvent(player, EquipmentSlotType.CHEST, weaker, ItemStack.field_190927_a));
		assertEquals(20.0F, player.func_110138_aP());
		assertEquals(20.0F, player.func_110143_aJ());
	}

	@Test
	void bootsRaiseTheStepAndTheJump() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.FEET, Items.field_151175_af, Enchants.STEP_ASSIST, 1);
		// Springy is added to the same boots, so one tick checks step assist and springy together.
		player.func_184582_a(EquipmentSlotType.FEET).func_77966_a(Enchants.SPRINGY.get(), 2);
		tick(player);
		assertEquals(1.0F, player.field_70138_W);
		// Springy level 2 shows up as amplifier 1, one below the level.
		assertEquals(1, player.func_70660_b(Effects.field_76430_j).func_76458_c());
		player.func_184201_a(EquipmentSlotType.FEET, ItemStack.field_190927_a);
		tick(player);
		// After the boots are removed, the next tick must restore the step height of 0.6.
		assertEquals(0.6F, player.field_70138_W);
	}

	@Test
	void evasionDodgesSomeAttacksFromAnEntity() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.LEGS, Items.field_151173_ae, Enchants.EVASION, 1);
		MobEntity attacker = new MobEntity(world);
		// The attacker is placed at x = 3, so the push after a dodge can be checked by its sign.
		attacker.func_70107_b(3, 0, 0);
		boolean fell = false, evaded = false;
		for (int i = 0; i < 200; i++) {
			// Each kind of attack is tried 200 times. The fall source must never be cancelled,
			// while the entity attack must be cancelled at least once.
			fell |= Game.post(new LivingAttackEvent(player, DamageSource.field_76379_h, 1.0F)).isCanceled();
			evaded |= Game.post(new LivingAttackEvent(player, new EntityDamageSource("mob", attacker), 1.0F)).isCanceled();
		}
		assertFalse(fell);
		assertTrue(evaded);
		// The dodge leaves the player's x motion negative, on the side away from the attacker at x
		// = 3.
		assertTrue(player.func_213322_ci().field_72450_a < 0);
	}

	@Test
	void minerVisionLightsWhereThePlayerLooksForFiveTicks() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.HEAD, Items.field_151161_ac, Enchants.MINER_VISION, 1);
		// The player stands at (0.5, 64, 0.5) and a solid block is placed at (0, 65, 3) for the
		// look trace to hit.
		player.func_70107_b(0.5, 64, 0.5);
		world.func_175656_a(new BlockPos(0, 65, 3), Enchants.MELTED_COBBLESTONE.get().func_176223_P());
		tick(player);
		// stepped from the block hit towards the player, to the first air
		BlockPos light = new BlockPos(0, 64, 2);
		// The light must appear as a light-source block together with its tile entity, and both
		// must be present.
		assertSame(Enchants.lightSource.get(), world.func_180495_p(light).func_177230_c());
		assertTrue(world.func_175625_s(light) instanceof TileEntityLightSource);
		// Four world ticks leave the light in place; the fifth removes both the block and the tile
		// entity, so the light lasts exactly five ticks.
		for (int i = 0; i < 4; i++) {
			world.func_72835_b(() -> true);
		}
		assertSame(Enchants.lightSource.get(), world.func_180495_p(light).func_177230_c());
		world.func_72835_b(() -> true);
		assertSame(Blocks.field_150350_a, world.func_180495_p(light).func_177230_c());
		assertNull(world.func_175625_s(light));
	}

	@Test
	void miningSpeedFromEfficiencyAndObsidianMiner() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.MAINHAND, Items.field_151046_w, Enchants.ADVANCED_EFFICIENCY, 5);
		BlockPos pos = new BlockPos(0, 0, 0);
		// The base speed is 2.0, and advanced efficiency 5 raises it to 9.5 on this block.
		assertEquals(9.5F, Game.post(new PlayerEvent.BreakSpeed(player, Blocks.field_150343_Z.func_176223_P(), 2.0F, pos)).getNewSpeed());
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151046_w, Enchants.OBSIDIAN_MINER.get(), 3));
		// Forge's forge:obsidian tag holds obsidian
		BlockTags.REGISTRY.get(new ResourceLocation("forge", "obsidian")).entries.add(Blocks.field_150343_Z);
		// Obsidian miner 3 gives 7.0 on a block in the tag, but leaves melted cobblestone at the
		// base 2.0.
		assertEquals(7.0F, Game.post(new PlayerEvent.BreakSpeed(player, Blocks.field_150343_Z.func_176223_P(), 2.0F, pos)).getNewSpeed());
		Block cobble = Enchants.MELTED_COBBLESTONE.get();
		assertEquals(2.0F, Game.post(new PlayerEvent.BreakSpeed(player, cobble.func_176223_P(), 2.0F, pos)).getNewSpeed());
		// a tool of two kinds speeds up the blocks of either
		Item paxel = new Item(new Item.Properties().addToolType(ToolType.PICKAXE, 3).addToolType(ToolType.AXE, 3));
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(paxel, Enchants.ADVANCED_EFFICIENCY.get(), 5));
		Block log = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestTool(ToolType.AXE));
		for (Block block : new Block[] {Blocks.field_150343_Z, log}) {
			assertEquals(9.5F, Game.post(new PlayerEvent.BreakSpeed(player, block.func_176223_P(), 2.0F, pos)).getNewSpeed());
		}
	}

	private static AbstractArrowEntity shoot(ServerWorld world, LivingEntity shooter) {
		// The arrow belongs to the shooter, sits at the shooter's position and moves at speed 3
		// along z. The join event is posted without adding the arrow to the world, so only the
		// join handlers change it.
		AbstractArrowEntity arrow = new AbstractArrowEntity(world);
		arrow.func_212361_a(shooter);
		arrow.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_(), shooter.func_226281_cx_());
		arrow.func_213293_j(0, 0, 3);
		Game.post(new EntityJoinWorldEvent(arrow, world));
		return arrow;
	}

	@Test
	void bowEnchantmentsChangeThePlayersArrowAsItJoins() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.MAINHAND, Items.field_151031_f, Enchants.ADVANCED_POWER, 5);
		ItemStack bow = player.func_184614_ca();
		bow.func_77966_a(Enchants.ADVANCED_PUNCH.get(), 2);
		bow.func_77966_a(Enchants.ADVANCED_FLAME.get(), 1);
		bow.func_77966_a(Enchants.RANGE.get(), 1);
		bow.func_77966_a(Enchants.TRUE_SHOT.get(), 1);
		AbstractArrowEntity arrow = shoot(world, player);
		// All five bow enchantments act at once on one arrow: damage 12.0, knockback 4, burning, z
		// speed 3 × 1.3 = 3.9, and func_189652_ae set.
		assertEquals(12.0D, arrow.func_70242_d());
		assertEquals(4, arrow.knockbackStrength);
		assertTrue(arrow.func_70027_ad());
		assertEquals(3.9D, arrow.func_213322_ci().field_72449_c, 1.0E-9D);
		assertTrue(arrow.func_189652_ae());
		// true shot arrows are taken out once past 400 ticks
		arrow.field_70173_aa = 401;
		AbstractArrowEntity picked = shoot(world, player);
		picked.func_70106_y();
		Game.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertFalse(arrow.func_70089_S());
		assertFalse(TrueShot.trueShotArrows.contains(picked));
		// the client's copy of an arrow is not the server's list's to track
		World client = Game.client();
		AbstractArrowEntity seen = new AbstractArrowEntity(client);
		seen.func_212361_a(player);
		// An arrow joining the client world must not be added to TrueShot.trueShotArrows.
		Game.post(new EntityJoinWorldEvent(seen, client));
		assertFalse(TrueShot.trueShotArrows.contains(seen));
		MobEntity skeleton = new MobEntity(world);
		skeleton.func_184201_a(EquipmentSlotType.MAINHAND, bow);
		// The same bow in a mob's hand leaves the damage at 2.0, so the bow enchantments apply
		// only when a player shoots.
		assertEquals(2.0D, shoot(world, skeleton).func_70242_d());
	}

	@Test
	void homingTurnsTheArrowToATargetInViewButNotToOwnPets() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.MAINHAND, Items.field_151031_f, Enchants.HOMING, 1);
		player.func_70107_b(0, 64, 0);
		MobEntity target = new MobEntity(world);
		// The target is at (-1, 64, 12) and the owned pet is nearer, at (1, 64, 6); the arrow must
		// still pick the target.
		target.func_70107_b(-1, 64, 12);
		world.func_217376_c(target);
		TameableEntity pet = new TameableEntity(world);
		pet.func_70107_b(1, 64, 6);
		pet.func_184754_b(player.func_110124_au());
		world.func_217376_c(pet);
		AbstractArrowEntity arrow = shoot(world, player);
		Vector3d motion = arrow.func_213322_ci();
		assertTrue(arrow.func_189652_ae());
		// The arrow turns towards negative x while keeping positive z, which is towards the
		// target, and its speed stays at 3.
		assertTrue(motion.field_72450_a < 0 && motion.field_72449_c > 0);
		assertEquals(3.0D, motion.func_72433_c(), 1.0E-6D);
		// A use tick with 10 remaining must give the target the effect while skipping the pet
		// whose owner is the player.
		Game.post(new LivingEntityUseItemEvent.Tick(player, player.func_184614_ca(), 10));
		assertTrue(target.func_70644_a(Effects.field_188423_x));
		assertFalse(pet.func_70644_a(Effects.field_188423_x));
	}

	@Test
	void lifestealHealsTheShooterOnArrowHitsOnly() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.MAINHAND, Items.field_151031_f, Enchants.LIFESTEAL, 3);
		player.func_70606_j(10.0F);
		MobEntity target = new MobEntity(world);
		// A melee hurt of 8 leaves the shooter at 10 health; only arrow damage counts.
		Game.post(new LivingHurtEvent(target, DamageSource.func_76365_a(player), 8.0F));
		assertEquals(10.0F, player.func_110143_aJ());
		Game.post(new LivingHurtEvent(target, DamageSource.func_76356_a(new AbstractArrowEntity(world), player), 8.0F));
		// An arrow hit of 8 at level 3 heals 2.4, which is 30% of the damage: 10 becomes 12.4.
		assertEquals(12.4F, player.func_110143_aJ(), 1.0E-4F);
	}

	@Test
	void runePiercingMakesArrowsOrBlowsIgnoreArmour() {
		ServerWorld world = Game.world();
		// the bow shoots from the off hand
		ServerPlayerEntity player = wearing(world, EquipmentSlotType.OFFHAND, Items.field_151031_f, Enchants.RUNE_ARROW_PIERCING, 4);
		MobEntity target = new MobEntity(world);
		DamageSource arrow = DamageSource.func_76356_a(new AbstractArrowEntity(world), player), blow = DamageSource.func_76365_a(player);
		Game.post(new LivingHurtEvent(target, arrow, 4.0F));
		Game.post(new LivingHurtEvent(target, blow, 4.0F));
		// Both flags are set on the arrow source and not on the melee one, because the bow
		// enchantment touches arrow damage only.
		assertTrue(arrow.func_76363_c() && arrow.func_151517_h());
		assertFalse(blow.func_76363_c() || blow.func_151517_h());
		player.func_184201_a(EquipmentSlotType.OFFHAND, ItemStack.field_190927_a);
		// The melee enchantment on a main-hand weapon does the opposite: the blow source, still
		// unflagged from before, gets both flags, and the new arrow source gets neither.
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, Enchants.Rune_Piercing_Capabilities.get(), 4));
		arrow = DamageSource.func_76356_a(new AbstractArrowEntity(world), player);
		Game.post(new LivingHurtEvent(target, arrow, 4.0F));
		Game.post(new LivingHurtEvent(target, blow, 4.0F));
		assertTrue(blow.func_76363_c() && blow.func_151517_h());
		assertFalse(arrow.func_76363_c() || arrow.func_151517_h());
	}
}
