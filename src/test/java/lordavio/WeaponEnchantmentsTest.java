/*
 * Checks lordavio's melee, bow and tool enchantments. Each test builds an enchanted stack with
 * Game.enchanted, then holds it, drops it or passes it to EnchantmentHelper. It then either calls
 * the helper directly, hurts an entity through Game.hurt, or posts a Forge event with Game.post
 * and reads the outcome from the returned event. Mobs come from mob, which fixes the creature
 * attribute that the damage bonuses depend on. Every test gets a new world and player, because
 * JUnit makes a new instance for each test method.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.RegistryObject;

import lordavio.init.Enchants;

import uniquee.UE;

/** N1 for the melee and weapon enchantments; Combo's and Mortalitas' counts are NetworkingTest's (N5). */
class WeaponEnchantmentsTest {
	private static final CreatureAttribute PLAIN = CreatureAttribute.field_223222_a_;
	private static final CreatureAttribute UNDEAD = CreatureAttribute.field_223223_b_;
	private static final CreatureAttribute ARTHROPOD = CreatureAttribute.field_223224_c_;

	private final ServerWorld world = Game.world();
	private final ServerPlayerEntity player = Game.player(world);

	/**
	 * Builds an Items.field_151048_u stack enchanted at the given level and puts it in the main
	 * hand. The stack is returned so that equipment-change events can name it as the old or new
	 * item.
	 */
	private ItemStack wield(RegistryObject<Enchantment> enchantment, int level) {
		ItemStack sword = Game.enchanted(Items.field_151048_u, enchantment.get(), level);
		player.func_184201_a(EquipmentSlotType.MAINHAND, sword);
		return sword;
	}

	private MobEntity mob(CreatureAttribute kind) {
		// An anonymous subclass whose func_70668_bt returns kind, so one mob class can stand in
		// for any creature type.
		MobEntity mob = new MobEntity(world) {
			@Override
			public CreatureAttribute func_70668_bt() {
				return kind;
			}
		};
		world.func_217376_c(mob);
		return mob;
	}

	/**
	 * Asks EnchantmentHelper.func_152377_a for the bonus of a new stack that carries only this
	 * enchantment, with no wielder or world involved.
	 */
	private static float bonus(RegistryObject<Enchantment> enchantment, int level, CreatureAttribute kind) {
		return EnchantmentHelper.func_152377_a(Game.enchanted(Items.field_151048_u, enchantment.get(), level), kind);
	}

	/**
	 * Checks the max level, that the enchantment accepts Enchantments.field_185307_s, and that it
	 * refuses each listed one. Only this enchantment's side of each pair is asked, never the
	 * other's. The entry's id is used as the failure message.
	 */
	private static void holds(RegistryObject<Enchantment> entry, int maxLevel, Enchantment... refused) {
		Enchantment enchantment = entry.get();
		String id = entry.getId().toString();
		assertEquals(maxLevel, enchantment.func_77325_b(), id);
		assertTrue(enchantment.func_191560_c(Enchantments.field_185307_s), id);
		for (Enchantment other : refused) {
			assertFalse(enchantment.func_191560_c(other), id + " with " + other.getRegistryName());
		}
	}

	@Test
	void maxLevelsAndExclusionsHold() {
		Enchantment sharpness = Enchantments.field_185302_k;
		holds(Enchants.ADVANCED_SHARPNESS, 5, sharpness, UE.ADV_SMITE, Enchants.DULL_EDGE.get(), EnsorcReferences.MAGIC_EDGE,
				Enchants.ADVANCED_SMITE.get());
		holds(Enchants.ADVANCED_SMITE, 5, Enchantments.field_185303_l, Enchants.ADVANCED_BANE_OF_ARTHROPODS.get());
		holds(Enchants.ADVANCED_BANE_OF_ARTHROPODS, 5, Enchantments.field_180312_n, UE.ADV_BANE_OF_ARTHROPODS);
		holds(Enchants.ADVANCED_KNOCKBACK, 2, Enchantments.field_180313_o);
		holds(Enchants.ADVANCED_FIRE_ASPECT, 2, Enchantments.field_77334_n, EnsorcReferences.FROST_ASPECT, Enchants.FIERY_EDGE.get());
		holds(Enchants.BLESSED_EDGE, 5, Enchants.Mortalitas.get(), Enchants.ADVANCED_SHARPNESS.get());
		holds(Enchants.JAGGED_RAKE, 5, sharpness, Enchants.BLESSED_EDGE.get());
		holds(Enchants.Reinforced_Sharpness, 5, sharpness, Enchants.Mortalitas.get());
		holds(Enchants.Mortalitas, 8, UE.ADV_SHARPNESS, Enchants.ADVANCED_SMITE.get());
		holds(Enchants.COMBO, 1, UE.PERPETUAL_STRIKE);
		holds(Enchants.TIMELESS, 1, EnsorcReferences.SOULBOUND);
		holds(Enchants.Reviled_Blade, 4);
		holds(Enchants.SWIFTER_SLASHES, 5);
		holds(Enchants.VIPER, 3);
		holds(Enchants.Atomic_Deconstructor, 2);
		holds(Enchants.ADEPT, 3);
		holds(Enchants.PARRY, 1);
		holds(Enchants.Upgraded_Potentials, 1);
		holds(Enchants.INFERNO, 1);
	}

	@Test
	void damageBonusesFollowTheCreatureType() {
		// The expected values fit these rules. Advanced sharpness gives level + 1 whatever the
		// kind: 5 gives 6, 1 gives 2 and 2 gives 3. Advanced smite and advanced bane give three
		// per level on their own kind and 0 on the other. Jagged rake gives 0.5 per level and
		// reinforced sharpness one per level.
		assertEquals(6F, bonus(Enchants.ADVANCED_SHARPNESS, 5, PLAIN));
		assertEquals(2F, bonus(Enchants.ADVANCED_SHARPNESS, 1, UNDEAD));
		assertEquals(3F, bonus(Enchants.ADVANCED_SHARPNESS, 2, PLAIN));
		assertEquals(15F, bonus(Enchants.ADVANCED_SMITE, 5, UNDEAD));
		assertEquals(0F, bonus(Enchants.ADVANCED_SMITE, 5, ARTHROPOD));
		assertEquals(15F, bonus(Enchants.ADVANCED_BANE_OF_ARTHROPODS, 5, ARTHROPOD));
		assertEquals(0F, bonus(Enchants.ADVANCED_BANE_OF_ARTHROPODS, 5, UNDEAD));
		assertEquals(1.5F, bonus(Enchants.JAGGED_RAKE, 3, PLAIN));
		assertEquals(5F, bonus(Enchants.Reinforced_Sharpness, 5, PLAIN));
	}

	@Test
	void advancedBaneSlowsTheArthropodsItHits() {
		wield(Enchants.ADVANCED_BANE_OF_ARTHROPODS, 5);
		MobEntity spider = mob(ARTHROPOD);
		MobEntity zombie = mob(UNDEAD);
		// func_151385_b is called directly with the player and each mob, without any hit. The
		// arthropod should gain Effects.field_76421_d with func_76458_c 3, and the undead mob
		// nothing.
		EnchantmentHelper.func_151385_b(player, spider);
		EnchantmentHelper.func_151385_b(player, zombie);
		assertEquals(3, spider.func_70660_b(Effects.field_76421_d).func_76458_c());
		assertFalse(zombie.func_70644_a(Effects.field_76421_d));
	}

	@Test
	void advancedKnockbackPushesTheTargetAway() {
		wield(Enchants.ADVANCED_KNOCKBACK, 2);
		MobEntity target = mob(PLAIN);
		// The target is placed at 2, 0, 0. After the call, the x part of its func_213322_ci must
		// be at least 1.5 and the z part exactly 0.
		target.func_70107_b(2, 0, 0);
		EnchantmentHelper.func_151385_b(player, target);
		assertTrue(target.func_213322_ci().field_72450_a >= 1.5);
		assertEquals(0, target.func_213322_ci().field_72449_c);
	}

	@Test
	void advancedFireAspectSetsTheTargetAlightAndBurnsIt() {
		wield(Enchants.ADVANCED_FIRE_ASPECT, 2);
		MobEntity target = mob(PLAIN);
		EnchantmentHelper.func_151385_b(player, target);
		assertTrue(target.func_70027_ad());
		// After a single call, the target must have func_70027_ad true and func_110143_aJ at 16.
		assertEquals(16F, target.func_110143_aJ());
	}

	@Test
	void blessedEdgeHitsUndeadHarderAndHealsTheWielder() {
		wield(Enchants.BLESSED_EDGE, 5);
		// The wielder is set to 10 first so that the rise to 14 after the undead hit is visible.
		// The plain hit leaves the wielder at 14.
		player.func_70606_j(10);
		// A hit of 4 on an undead mob is expected to come out at 19; on a plain mob it stays 4.
		assertEquals(19F, Game.hurt(mob(UNDEAD), DamageSource.func_76365_a(player), 4));
		assertEquals(14F, player.func_110143_aJ());
		assertEquals(4F, Game.hurt(mob(PLAIN), DamageSource.func_76365_a(player), 4));
		assertEquals(14F, player.func_110143_aJ());
	}

	@Test
	void reviledBladeHitsHarderTheLowerTheTargetsHealth() {
		wield(Enchants.Reviled_Blade, 2);
		MobEntity target = mob(PLAIN);
		DamageSource source = DamageSource.func_76365_a(player);
		// At level 2, a hit of 6 gives 8 at the mob's starting value, 10 after func_70606_j(15)
		// and again after func_70606_j(13), and 14 at 1, so the bonus rises in steps as the value
		// falls.
		assertEquals(8F, Game.hurt(target, source, 6));
		target.func_70606_j(15);
		assertEquals(10F, Game.hurt(target, source, 6));
		target.func_70606_j(13);
		assertEquals(10F, Game.hurt(target, source, 6));
		target.func_70606_j(1);
		assertEquals(14F, Game.hurt(target, source, 6));
	}

	@Test
	void viperAddsDamageOnlyWhileTheWielderIsPoisonedOrWithered() {
		wield(Enchants.VIPER, 3);
		MobEntity target = mob(PLAIN);
		// A hit of 5 stays 5 until the wielder has Effects.field_82731_v; then it is 14, nine more
		// at level 3.
		assertEquals(5F, Game.hurt(target, DamageSource.func_76365_a(player), 5));
		player.func_195064_c(new EffectInstance(Effects.field_82731_v, 100, 0));
		assertEquals(14F, Game.hurt(target, DamageSource.func_76365_a(player), 5));
	}

	@Test
	void atomicDeconstructorNowAndThenDealsAKillingBlow() {
		wield(Enchants.Atomic_Deconstructor, 2);
		MobEntity target = mob(PLAIN);
		float amount = 1;
		// Hits of 1 repeat until one comes back different, for up to 100000 tries. That hit must
		// return 100000; a run with no such hit leaves the amount at 1 and fails.
		for (int i = 0; i < 100000 && amount == 1; i++) {
			amount = Game.hurt(target, DamageSource.func_76365_a(player), 1);
		}
		assertEquals(100000F, amount);
	}

	@Test
	void swifterSlashesSpeedsAttacksWhileHeld() {
		ItemStack sword = wield(Enchants.SWIFTER_SLASHES, 5);
		// The same event is posted twice to show that the modifier is replaced and not stacked, so
		// the value stays at 4.8.
		LivingEquipmentChangeEvent held = new LivingEquipmentChangeEvent(player, EquipmentSlotType.MAINHAND, ItemStack.field_190927_a, sword);
		Game.post(held);
		Game.post(held);
		assertEquals(4.8, player.func_233637_b_(Attributes.field_233825_h_), 1e-9);
		MobEntity target = mob(PLAIN);
		// field_70172_ad starts at 10 and must reach 0 within 100 calls to func_151385_b.
		target.field_70172_ad = 10;
		for (int i = 0; i < 100 && target.field_70172_ad > 0; i++) {
			EnchantmentHelper.func_151385_b(player, target);
		}
		assertEquals(0, target.field_70172_ad);
		ItemStack weaker = wield(Enchants.SWIFTER_SLASHES, 1);
		Game.post(new LivingEquipmentChangeEvent(player, EquipmentSlotType.MAINHAND, sword, weaker));
		// The values are 4.0 with nothing held, 4.16 at level 1 and 4.8 at level 5, which fits
		// 0.16 per level. Swapping to the weaker sword replaces the level-5 value instead of
		// adding to it.
		assertEquals(4.16, player.func_233637_b_(Attributes.field_233825_h_), 1e-9);
		// The hand is emptied before the event is posted, so the event and the held stack agree.
		player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
		Game.post(new LivingEquipmentChangeEvent(player, EquipmentSlotType.MAINHAND, weaker, ItemStack.field_190927_a));
		assertEquals(4.0, player.func_233637_b_(Attributes.field_233825_h_), 1e-9);
	}

	@Test
	void adeptRaisesTheExperienceOfKillsAndMinedBlocks() {
		wield(Enchants.ADEPT, 3);
		// At level 3, a mob's 10 experience becomes 19. With the player as the dying entity it
		// stays 10, and a mined block's 8 becomes 16.
		assertEquals(19, Game.post(new LivingExperienceDropEvent(mob(PLAIN), player, 10)).getDroppedExperience());
		assertEquals(10, Game.post(new LivingExperienceDropEvent(player, player, 10)).getDroppedExperience());
		BlockPos pos = new BlockPos(0, 64, 0);
		BlockEvent.BreakEvent mined = new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player);
		mined.setExpToDrop(8);
		assertEquals(16, Game.post(mined).getExpToDrop());
		// Items.field_151046_w must accept the enchantment too, not only the sword used above.
		assertTrue(Enchants.ADEPT.get().func_92089_a(new ItemStack(Items.field_151046_w)));
	}

	@Test
	void parrySometimesHalvesAMeleeHitAndPushesTheAttackerBack() {
		wield(Enchants.PARRY, 1);
		MobEntity attacker = mob(PLAIN);
		attacker.func_70107_b(2, 0, 0);
		float amount = 8;
		// The mob makes up to 1000 melee hits of 8. The first parried hit must come out at 4, and
		// the x part of the attacker's func_213322_ci is then 1.0.
		for (int i = 0; i < 1000 && amount == 8; i++) {
			amount = Game.hurt(player, new EntityDamageSource("mob", attacker), 8);
		}
		assertEquals(4F, amount);
		assertEquals(1.0, attacker.func_213322_ci().field_72450_a, 1e-9);
		DamageSource arrow = DamageSource.func_76356_a(new AbstractArrowEntity(world), attacker);
		// Across 100 arrow hits from the same attacker, none is parried, so the 8 always comes
		// through.
		for (int i = 0; i < 100; i++) {
			assertEquals(8F, Game.hurt(player, arrow, 8));
		}
	}

	@Test
	void timelessKeepsItsDroppedItemFromExpiring() {
		ItemEntity kept = player.func_199701_a_(Game.enchanted(Items.field_151048_u, Enchants.TIMELESS.get(), 1));
		// An expiry with 0 extra life must be cancelled, and the lifespan plus the extra life
		// granted must sum to Integer.MAX_VALUE. A plain sword's expiry is not cancelled.
		ItemExpireEvent expiry = Game.post(new ItemExpireEvent(kept, 0));
		assertTrue(expiry.isCanceled());
		assertEquals(Integer.MAX_VALUE, kept.lifespan + expiry.getExtraLife());
		assertFalse(Game.post(new ItemExpireEvent(player.func_199701_a_(new ItemStack(Items.field_151048_u)), 0)).isCanceled());
	}

	@Test
	void upgradedPotentialsRaisesEqualBookLevelsAtTheAnvil() {
		// The sword carries both enchantments and a RepairCost of 7, and the book matches its
		// advanced sharpness level of 3.
		ItemStack sword = Game.enchanted(Items.field_151048_u, Enchants.Upgraded_Potentials.get(), 1);
		sword.func_77966_a(Enchants.ADVANCED_SHARPNESS.get(), 3);
		sword.func_196082_o().func_74768_a("RepairCost", 7);
		ItemStack book = Game.enchanted(Items.field_151134_bR, Enchants.ADVANCED_SHARPNESS.get(), 3);
		// The anvil's name field holds the sword's own name unless the player types another.
		AnvilUpdateEvent upgrade = Game.post(new AnvilUpdateEvent(sword, book, sword.func_200301_q().getString(), 0));
		// Equal levels of 3 and 3 give 4 at a cost of 8, and the handler is expected to write 0
		// into the input sword's RepairCost.
		assertEquals(4, EnchantmentHelper.func_77506_a(Enchants.ADVANCED_SHARPNESS.get(), upgrade.getOutput()));
		assertEquals(8, upgrade.getCost());
		assertEquals(0, sword.func_196082_o().func_74762_e("RepairCost"));

		AnvilUpdateEvent renamed = Game.post(new AnvilUpdateEvent(sword, book, "Edge", 0));
		// Renaming adds one, so the cost goes from 8 to 9, and the output carries the new name.
		assertEquals(9, renamed.getCost());
		assertEquals("Edge", renamed.getOutput().func_200301_q().getString());

		// A book whose enchantment the sword's refuse gives nothing.
		ItemStack sharpness = Game.enchanted(Items.field_151134_bR, Enchantments.field_185302_k, 5);
		assertTrue(Game.post(new AnvilUpdateEvent(sword, sharpness, "", 0)).getOutput().func_190926_b());

		ItemStack worn = sword.func_77946_l();
		// A copy of the sword is damaged with func_196085_b(100), and the repair event for it is
		// expected to report a break chance of 3.
		worn.func_196085_b(100);
		assertEquals(3F, Game.post(new AnvilRepairEvent(player, worn, book, sword)).getBreakChance());
	}

	@Test
	void infernoSetsThePlayersArrowsAlight() {
		// An Items.field_222114_py stack with inferno is held. An arrow whose func_212361_a names
		// the player is set alight on joining the world; an arrow with no owner is not.
		player.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_222114_py, Enchants.INFERNO.get(), 1));
		AbstractArrowEntity arrow = new AbstractArrowEntity(world);
		arrow.func_212361_a(player);
		Game.post(new EntityJoinWorldEvent(arrow, world));
		assertTrue(arrow.func_70027_ad());
		AbstractArrowEntity stray = new AbstractArrowEntity(world);
		Game.post(new EntityJoinWorldEvent(stray, world));
		assertFalse(stray.func_70027_ad());
	}
}
