/*
 * Tests worn curio items and a few held items by equipping them on a player in a server world and
 * checking the effects, attribute values, damage and event results that follow. Each test equips
 * items through the Curios helper, then drives the game with posted events, real entity ticks or
 * damage through Game.hurt, and asserts exact numbers. The helpers at the top share the world, the
 * player and one mob target, which is the usual victim of the player's hits. Several tests also
 * unequip the item to show its bonuses are removed again. Random on-hit effects are checked by
 * repeating the hit until the effect lands.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.github.alexthe666.alexsmobs.effect.AMEffectRegistry;
import com.github.alexthe666.iceandfire.entity.props.FrozenProperties;
import com.lycanitesmobs.ObjectManager;

import cofh.core.CoFHCore;
import cursedflames.bountifulbaubles.common.config.Config;
import cursedflames.bountifulbaubles.common.item.ModItems;
import lordavio.effect.RHEffects;
import lordavio.init.Items;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.fml.RegistryObject;
import org.jwaresoftware.mcmods.lib.CarrotsLib;
import sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil;
import sfiomn.legendarysurvivaloverhaul.registry.EffectRegistry;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;
import top.theillusivec4.curios.api.CuriosApi;

class CurioItemsTest {
	/**
	 * JUnit creates a new instance for each test, so every test starts with a new world, player
	 * and target and no state carries over between tests.
	 */
	private final ServerWorld world = Game.world();
	private final ServerPlayerEntity player = Game.player(world);
	private final MobEntity target = new MobEntity(world);

	/**
	 * Returns whether the Curios helper accepted the stack. A false result is how the "worn once"
	 * tests show that a second copy is refused.
	 */
	private boolean wear(String slot, int index, Item item) {
		return CuriosApi.getCuriosHelper().equipCurio(player, slot, index, new ItemStack(item));
	}

	/**
	 * Asserts that the equip succeeded, always into index 0 of the slot.
	 */
	private void wear(String slot, RegistryObject<Item> item) {
		assertTrue(wear(slot, 0, item.get()));
	}

	private void off(String slot, int index) {
		CuriosApi.getCuriosHelper().unequipCurio(player, slot, index);
	}

	/**
	 * Fires only the living update event for the player, so curio handlers run without the
	 * entity's own tick counting effect durations down.
	 */
	private void tick() {
		Game.post(new LivingEvent.LivingUpdateEvent(player));
	}

	/**
	 * Runs the player's real tick once per count, which is what makes active effect durations
	 * fall, for example 200 to 150 after 50 calls.
	 */
	private void age(int ticks) {
		for (int i = 0; i < ticks; i++) {
			player.func_70071_h_();
		}
	}

	/**
	 * Deals player-caused damage to the target and returns the amount Game.hurt reports, so damage
	 * bonuses can be compared against the raw amount.
	 */
	private float hit(float amount) {
		return Game.hurt(target, DamageSource.func_76365_a(player), amount);
	}

	private void attack() {
		Game.post(new AttackEntityEvent(player, target));
	}

	/** Repeats the hit until its random roll gives the target the effect (at most 200 tries). */
	private EffectInstance rolled(Effect effect, Runnable hit) {
		// Stops as soon as the target has the effect, or after 200 hits. If no hit applies it, the
		// getter below returns null.
		for (int i = 0; i < 200 && !target.func_70644_a(effect); i++) {
			hit.run();
		}
		return target.func_70660_b(effect);
	}

	/**
	 * A fresh 100-tick, level-0 instance, used both to pre-load the player with effects a curio
	 * should clear and to mark the target.
	 */
	private void give(LivingEntity entity, Effect effect) {
		entity.func_195064_c(new EffectInstance(effect, 100, 0));
	}

	private int duration(Effect effect) {
		return player.func_70660_b(effect).func_76459_b();
	}

	private double value(Attribute attribute) {
		return player.func_233637_b_(attribute);
	}

	@Test
	void fireDragonsEyeKeepsItsEffectsAndHitsBurningTargetsHarder() {
		wear("charm", Items.FIRE_DRAGONS_EYE);
		tick();
		// Right after the first update the fire resistance has its full 200 ticks.
		assertEquals(200, duration(Effects.field_76426_n));
		assertFalse(player.func_70660_b(Effects.field_76426_n).func_188418_e());
		assertTrue(player.func_70644_a(AMEffectRegistry.LAVA_VISION));
		assertTrue(player.func_70644_a(EffectRegistry.HEAT_IMMUNITY.get()));
		// 50 real ticks bring it to 150, and the following update leaves it at 150, so the curio
		// only gives the effect when it is absent.
		age(50);
		tick();
		assertEquals(150, duration(Effects.field_76426_n), "running out, not restarted");
		// 150 more ticks run the effect out entirely, and only then does the next update give a
		// fresh 200.
		age(150);
		assertFalse(player.func_70644_a(Effects.field_76426_n));
		tick();
		assertEquals(200, duration(Effects.field_76426_n), "given again once lapsed");
		assertEquals(10f, hit(10));
		// Sets the target on fire. A 10-damage hit then deals 10.5, a 5% bonus that only applies
		// to burning targets.
		target.func_70015_d(5);
		assertEquals(10.5f, hit(10), 1e-4);
		// Once the eye is unequipped, hits on the still-burning target fall back to the plain 10.
		off("charm", 0);
		assertEquals(10f, hit(10));
	}

	@Test
	void iceDragonsEyeKeepsColdImmunityClearsChillAndFrostAndChillsTargets() {
		wear("charm", Items.ICE_DRAGONS_EYE);
		Effect chilled = CoFHCore.EFFECTS.get("chilled");
		give(player, chilled);
		// The target is frozen for 100 ticks so the update can be seen clearing it along with the
		// chilled effect.
		FrozenProperties.setFrozenFor(player, 100);
		tick();
		assertTrue(player.func_70644_a(EffectRegistry.COLD_IMMUNITY.get()));
		assertFalse(player.func_70644_a(chilled));
		assertFalse(FrozenProperties.isFrozen(player));
		// The chill comes from a random roll on hit, so it is retried. When it lands it lasts 300
		// ticks at level 3.
		EffectInstance chill = rolled(chilled, () -> hit(10));
		assertEquals(300, chill.func_76459_b());
		assertEquals(3, chill.func_76458_c());
	}

	@Test
	void lightningDragonsEyeClearsParalysisKeepsItsEffectsAndHitsHarderOnShockedTargetsAtNight() {
		wear("charm", Items.LIGHTNING_DRAGONS_EYE);
		Effect paralysis = ObjectManager.getEffect("paralysis");
		give(player, paralysis);
		tick();
		assertFalse(player.func_70644_a(paralysis));
		assertTrue(player.func_70644_a(CoFHCore.EFFECTS.get("lightning_resistance")));
		// Night vision starts at 300. After 49 ticks it is 251 and is left alone; one more tick
		// makes it 250, and the update tops it back to 300.
		assertEquals(300, duration(Effects.field_76439_r));
		age(49);
		tick();
		assertEquals(251, duration(Effects.field_76439_r));
		age(1);
		tick();
		assertEquals(300, duration(Effects.field_76439_r), "night vision refreshed at 250 ticks");
		assertEquals(10f, hit(10));
		// A shocked target takes 10.5 from a 10 hit.
		give(target, CoFHCore.EFFECTS.get("shocked"));
		assertEquals(10.5f, hit(10), 1e-4);
		// With the day time set to 14000, the same hit on the shocked target deals 12.
		world.func_241114_a_(14000);
		assertEquals(12f, hit(10), 1e-4);
		// The paralysis comes from a random roll on hit, and lands at 200 ticks and level 1.
		EffectInstance paralysed = rolled(paralysis, () -> hit(10));
		assertEquals(200, paralysed.func_76459_b());
		assertEquals(1, paralysed.func_76458_c());
	}

	@Test
	void shieldOfHonorKeepsItsEffectsAndCutsDamageTheLowerTheWearersHealth() {
		wear("body", Items.SHIELD_OF_HONOR);
		tick();
		assertTrue(player.func_70644_a(CarrotsLib.ID.potion("resilience")));
		assertTrue(player.func_70644_a(CoFHCore.EFFECTS.get("explosion_resistance")));
		assertTrue(player.func_70644_a(Effects.field_76429_m));
		DamageSource mob = new EntityDamageSource("mob", target);
		// Each row is the player's health, then the damage taken from a 10-damage mob hit. The cut
		// is 0 at 16 health or more and grows as health falls, down to 6 taken at 2 health.
		float[][] healthAndTaken = {{20, 10}, {16, 10}, {15, 9}, {10, 8}, {5, 7}, {2, 6}};
		for (float[] row : healthAndTaken) {
			// Health is set before each hit so the earlier rows' damage does not carry into later
			// ones.
			player.func_70606_j(row[0]);
			assertEquals(row[1], Game.hurt(player, mob, 10), 1e-4, "at health " + row[0]);
		}
	}

	@Test
	void poisonStoneRemovesHungerAndPoisonPoisonsTargetsAndHitsPoisonedOnesHarder() {
		wear("charm", Items.POISON_STONE);
		// Hunger and poison are put on the player first, so the update can be seen removing both.
		give(player, Effects.field_76438_s);
		give(player, Effects.field_76436_u);
		tick();
		assertFalse(player.func_70644_a(Effects.field_76438_s));
		assertFalse(player.func_70644_a(Effects.field_76436_u));
		assertEquals(10f, hit(10));
		// Here the poison comes from the attack event, not from damage. It lands at 100 ticks and
		// level 1.
		EffectInstance poison = rolled(Effects.field_76436_u, this::attack);
		assertEquals(100, poison.func_76459_b());
		assertEquals(1, poison.func_76458_c());
		// Once the target is poisoned, a 10 hit deals 13.
		assertEquals(13f, hit(10), 1e-4);
	}

	@Test
	void witherRingRemovesWitherAndBlindnessWithersTargetsAndHealsOnWitheredOnes() {
		wear("ring", Items.WITHER_RING);
		give(player, Effects.field_82731_v);
		give(player, Effects.field_76440_q);
		tick();
		assertFalse(player.func_70644_a(Effects.field_82731_v));
		assertFalse(player.func_70644_a(Effects.field_76440_q));
		// At 10 health, hitting a target that is not withered leaves the wearer's health
		// unchanged.
		player.func_70606_j(10);
		hit(20);
		assertEquals(10f, player.func_110143_aJ());
		// The wither comes from the attack event and lands at 200 ticks and level 1.
		EffectInstance wither = rolled(Effects.field_82731_v, this::attack);
		assertEquals(200, wither.func_76459_b());
		assertEquals(1, wither.func_76458_c());
		// Hitting the now-withered target heals the wearer by 1, from 10 to 11.
		hit(20);
		assertEquals(11f, player.func_110143_aJ(), 1e-4);
	}

	@Test
	void nullInertiaStoneGivesFullKnockbackResistanceAndCancelsFallDamage() {
		wear("charm", Items.INERTIA_NULL_STONE);
		// Full knockback resistance of 1.0 comes from the attribute alone, with no tick needed.
		assertEquals(1.0, value(Attributes.field_233820_c_));
		// Only fall damage has its attack event cancelled. A mob's attack passes through.
		assertTrue(Game.post(new LivingAttackEvent(player, DamageSource.field_76379_h, 5)).isCanceled());
		assertFalse(Game.post(new LivingAttackEvent(player, new EntityDamageSource("mob", target), 5)).isCanceled());
		off("charm", 0);
		assertEquals(0.0, value(Attributes.field_233820_c_));
		assertFalse(Game.post(new LivingAttackEvent(player, DamageSource.field_76379_h, 5)).isCanceled());
	}

	@Test
	void greaterInertiaStoneGivesJumpSpeedKnockbackResistanceAndHalvesFallDamage() {
		wear("charm", Items.GREATER_INERTIA_STONE);
		tick();
		EffectInstance jump = player.func_70660_b(Effects.field_76430_j);
		assertEquals(1, jump.func_76458_c());
		assertEquals(40, jump.func_76459_b());
		// Movement speed 0.15 against 0.1 once the stone is off, and knockback resistance 0.25.
		assertEquals(0.15, value(Attributes.field_233821_d_), 1e-9);
		assertEquals(0.25, value(Attributes.field_233820_c_), 1e-9);
		// Fall damage of 6 is halved to 3, while other damage of 6 stays at 6.
		assertEquals(3f, Game.hurt(player, DamageSource.field_76379_h, 6));
		assertEquals(6f, Game.hurt(player, new EntityDamageSource("mob", target), 6));
		off("charm", 0);
		assertEquals(0.1, value(Attributes.field_233821_d_), 1e-9);
		assertEquals(0.0, value(Attributes.field_233820_c_));
		assertEquals(6f, Game.hurt(player, DamageSource.field_76379_h, 6));
	}

	@Test
	void seaStoneRaisesDamageDealtInWater() {
		wear("charm", Items.SEA_STONE);
		assertEquals(10f, hit(10));
		// Puts a water block at the player's own block position, which switches on the in-water
		// bonus: 10 becomes 12.
		world.func_175656_a(new BlockPos(player.func_213303_ch()), Blocks.field_150355_j.func_176223_P());
		assertEquals(12f, hit(10), 1e-4);
	}

	@Test
	void dragonsResolveQuadruplesDamageDealtBelowHalfHealth() {
		wear("charm", Items.DRAGONS_RESOLVE);
		// At exactly half of the default 20 max health the damage is unchanged. Just below half,
		// at 9.5, a 5 hit becomes 20.
		player.func_70606_j(10);
		assertEquals(5f, hit(5));
		player.func_70606_j(9.5f);
		assertEquals(20f, hit(5));
	}

	@Test
	void faelisClawRaisesAttackSpeedMakesTargetsBleedMoreWithTheFaelesRingAndIsWornOnce() {
		wear("hands", Items.FAELIS_CLAW);
		// Attack speed reads 5.0 while worn, and 4.0 once the claw is removed.
		assertEquals(5.0, value(Attributes.field_233825_h_), 1e-9);
		// A second claw in the same slot index is refused.
		assertFalse(wear("hands", 0, Items.FAELIS_CLAW.get()));
		Effect bleed = ObjectManager.getEffect("bleed");
		attack();
		// An attack alone makes the target bleed at level 0 for 200 ticks.
		assertEquals(0, target.func_70660_b(bleed).func_76458_c());
		assertEquals(200, target.func_70660_b(bleed).func_76459_b());
		wear("ring", Items.RING_OF_THE_FAELES);
		attack();
		// With the ring also worn, the next attack raises the bleed to level 1.
		assertEquals(1, target.func_70660_b(bleed).func_76458_c());
		off("ring", 0);
		off("hands", 0);
		assertEquals(4.0, value(Attributes.field_233825_h_), 1e-9);
	}

	@Test
	void quiverOfTruthRaisesThePlayersArrowDamageAndIsWornOnce() {
		wear("back", Items.QUIVER_OF_TRUTH);
		// A second quiver is refused.
		assertFalse(wear("back", 0, Items.QUIVER_OF_TRUTH.get()));
		// An arrow shot by the player turns 8 into 10, while a melee hit of 8 stays 8.
		assertEquals(10f, Game.hurt(target, DamageSource.func_76356_a(new AbstractArrowEntity(world), player), 8));
		assertEquals(8f, hit(8));
	}

	/** The player looks straight down at a water source under its feet, the canteen in its main hand. */
	private ItemStack holdOverWater(RegistryObject<Item> canteen) {
		ItemStack stack = new ItemStack(canteen.get());
		player.func_184201_a(EquipmentSlotType.MAINHAND, stack);
		// The player stands at y 64 with pitch 90, looking straight down at the water source
		// placed one block below its feet.
		player.func_70107_b(0.5, 64, 0.5);
		player.field_70125_A = 90;
		world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150355_j.func_176223_P());
		return stack;
	}

	/**
	 * Right-click use of the stack's item in the main hand. It returns the action result together
	 * with the resulting stack.
	 */
	private ActionResult<ItemStack> use(ItemStack stack) {
		return stack.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
	}

	/**
	 * Finishes using the item, which is drinking for canteens, and returns the stack the player is
	 * left with.
	 */
	private ItemStack drink(ItemStack stack) {
		return stack.func_77973_b().func_77654_b(stack, world, player);
	}

	@Test
	void emptyDragonCanteenFillsFromWaterAndIsDrunkACharge() {
		ItemStack canteen = holdOverWater(Items.EMPTY_DRAGON_CANTEEN);
		assertEquals("Empty Dragon Canteen", canteen.func_77973_b().func_77667_c(canteen));
		// Using the empty canteen over water consumes the action, fills it to a capacity of 6 and
		// changes its reported name.
		assertEquals(ActionResultType.CONSUME, use(canteen).func_188397_a());
		assertEquals(6, ThirstUtil.getCapacityTag(canteen));
		assertEquals("Purified Dragon Canteen", canteen.func_77973_b().func_77667_c(canteen));
		CapabilityUtil.getThirstCapability(player).setHydrationLevel(10);
		// One drink takes one charge, 6 to 5, and raises hydration from 10 to 13.
		drink(canteen);
		assertEquals(5, ThirstUtil.getCapacityTag(canteen));
		assertEquals(13, CapabilityUtil.getThirstCapability(player).getHydrationLevel());
	}

	@Test
	void purifiedDragonCanteenRefillsFromWaterIsDrunkAndWearsDownToTheEmptyCanteen() {
		ItemStack canteen = holdOverWater(Items.PURIFIED_WATER_DRAGON_CANTEEN);
		// The purified canteen starts at damage 5. Using it over water returns a refilled stack at
		// damage 0, which is put back in the hand.
		canteen.func_196085_b(5);
		ItemStack refilled = use(canteen).func_188398_b();
		player.func_184201_a(EquipmentSlotType.MAINHAND, refilled);
		assertSame(Items.PURIFIED_WATER_DRAGON_CANTEEN.get(), refilled.func_77973_b());
		assertEquals(0, refilled.func_77952_i());
		// The water is replaced with air, so the next use starts drinking instead of refilling.
		world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150350_a.func_176223_P());
		assertEquals(ActionResultType.CONSUME, use(refilled).func_188397_a(), "starts drinking");
		// In creative mode a drink leaves the damage at 0.
		player.field_71075_bZ.field_75098_d = true;
		assertSame(refilled, drink(refilled));
		assertEquals(0, refilled.func_77952_i(), "no wear in creative");
		player.field_71075_bZ.field_75098_d = false;
		// Outside creative, each drink adds 1 damage and returns the same stack. After 19 drinks,
		// the 20th returns an empty dragon canteen instead.
		for (int i = 0; i < 19; i++) {
			assertSame(refilled, drink(refilled));
		}
		assertEquals(19, refilled.func_77952_i());
		assertSame(Items.EMPTY_DRAGON_CANTEEN.get(), drink(refilled).func_77973_b());
	}

	/**
	 * Checks every attribute against its base value times the factor, within 1e-9.
	 */
	private void assertFactor(double factor, double[] base, Attribute[] attributes) {
		for (int i = 0; i < attributes.length; i++) {
			assertEquals(base[i] * factor, value(attributes[i]), 1e-9);
		}
	}

	/** Wears one, then two of the amulet, then takes them off again; each factor is the value over its base. */
	private void assertTiers(RegistryObject<Item> amulet, double one, double two, Attribute... attributes) {
		// Base values are read before anything is equipped, so each factor is measured against the
		// unequipped player.
		double[] base = new double[attributes.length];
		for (int i = 0; i < attributes.length; i++) {
			base[i] = value(attributes[i]);
		}
		assertTrue(wear("necklace", 0, amulet.get()));
		assertFactor(one, base, attributes);
		assertTrue(wear("necklace", 1, amulet.get()));
		assertFactor(two, base, attributes);
		// Removing index 0 first checks that the remaining single amulet still gives the
		// one-amulet factor.
		off("necklace", 0);
		assertFactor(one, base, attributes);
		off("necklace", 1);
		assertFactor(1, base, attributes);
	}

	@Test
	void amuletOfStrengthRaisesAttackDamage() {
		assertTiers(Items.AMULET_OF_STRENGTH, 1.15, 1.30, Attributes.field_233823_f_);
	}

	@Test
	void amuletOfLuckinessDoublesOrTriplesLuck() {
		// Luck is set to a base of 2 first, because doubling or tripling the default base of 0
		// would leave it at 0 and show nothing.
		player.func_110148_a(Attributes.field_233828_k_).func_111128_a(2);
		assertTiers(Items.AMULET_OF_LUCKINESS, 2, 3, Attributes.field_233828_k_);
	}

	@Test
	void amuletOfConstitutionRaisesMaxHealth() {
		assertTiers(Items.AMULET_OF_CONSTITUTION, 1.25, 1.50, Attributes.field_233818_a_);
	}

	@Test
	void amuletOfDexterityRaisesSpeedAndAttackSpeed() {
		assertTiers(Items.AMULET_OF_DEXTERITY, 1.15, 1.30, Attributes.field_233821_d_, Attributes.field_233825_h_);
	}

	@Test
	void amuletOfVitalityAddsArmorAndToughnessThroughPlayerExAndIsWornOnce() {
		wear("necklace", Items.AMULET_OF_VITALITY);
		// The amulet gives 6 armor and 3 toughness on its own. Iron skin at level 0 adds 5 on top,
		// for 11.
		assertEquals(6.0, value(Attributes.field_233826_i_));
		assertEquals(3.0, value(Attributes.field_233827_j_));
		give(player, RHEffects.IRON_SKIN.get());
		assertEquals(11.0, value(Attributes.field_233826_i_));
		player.func_195063_d(RHEffects.IRON_SKIN.get());
		assertEquals(6.0, value(Attributes.field_233826_i_));
		// A second vitality amulet in necklace index 1 is refused.
		assertFalse(wear("necklace", 1, Items.AMULET_OF_VITALITY.get()));
		off("necklace", 0);
		assertEquals(0.0, value(Attributes.field_233826_i_));
		assertEquals(0.0, value(Attributes.field_233827_j_));
	}

	/**
	 * Posts a mob hurt event against the player and returns the event, so tests can read whether
	 * it was cancelled and what amount it ended with.
	 */
	private LivingHurtEvent hurtPlayer(float amount) {
		return Game.post(new LivingHurtEvent(player, new EntityDamageSource("mob", target), amount));
	}

	@Test
	void brokenHeartTurnsAHeavyHitIntoLostMaxHealthUntilWaking() {
		// At 10 health a 5 hit passes through untouched. A 7 hit is cancelled with amount 0, and
		// both max health and health become 8.
		assertTrue(wear("necklace", 0, ModItems.broken_heart));
		player.func_70606_j(10);
		LivingHurtEvent light = hurtPlayer(5);
		assertFalse(light.isCanceled());
		assertEquals(5f, light.getAmount());
		LivingHurtEvent heavy = hurtPlayer(7);
		assertTrue(heavy.isCanceled());
		assertEquals(0f, heavy.getAmount());
		assertEquals(8f, player.func_110138_aP());
		assertEquals(8f, player.func_110143_aJ());
		// Waking up restores max health to 20.
		Game.post(new PlayerWakeUpEvent(player, false, true));
		assertEquals(20f, player.func_110138_aP());
	}

	@Test
	void phylacteryDrainsMoreWithEachHeavyHitSendsHomeAndStaysUnlessTheConfigLetsSleepRestore() {
		assertTrue(wear("charm", 0, ModItems.phylactery_charm));
		// The spawn point is set away from the player's position, so being sent home can be seen
		// in the coordinates.
		world.func_241124_a__(new BlockPos(10, 70, -4), 0);
		player.func_70107_b(100, 64, 100);
		player.func_70606_j(10);
		// The heavy hit is cancelled and the player lands at x 10.5, y 70, at the spawn point.
		assertTrue(hurtPlayer(7).isCanceled());
		assertEquals(10.5, player.func_226277_ct_());
		assertEquals(70.0, player.func_226278_cu_());
		// A second, lighter 5 hit is also cancelled, and max health falls to 6.
		assertTrue(hurtPlayer(5).isCanceled());
		assertEquals(6f, player.func_110138_aP());
		Config.BROKEN_HEART_REGEN.set(false);
		// The config is set back to true in finally, so later tests still see sleep restoring max
		// health.
		try {
			Game.post(new PlayerWakeUpEvent(player, false, true));
			assertEquals(6f, player.func_110138_aP());
		} finally {
			Config.BROKEN_HEART_REGEN.set(true);
		}
	}

	@Test
	void luckyHorseshoeDoublesARiddenHorsesSpeedAndJumpUntilDismount() {
		AbstractHorseEntity horse = new AbstractHorseEntity(world);
		double speed = horse.func_233637_b_(Attributes.field_233821_d_);
		// Mounting without the horseshoe leaves the horse's speed unchanged.
		Game.post(new EntityMountEvent(player, horse, world, true));
		assertEquals(speed, horse.func_233637_b_(Attributes.field_233821_d_));
		assertTrue(wear("charm", 0, com.cozary.nameless_trinkets.init.ModItems.LUCKY_HORSESHOE.get()));
		// With the horseshoe, mounting doubles the horse's speed and sets its jump strength to
		// 1.4. Dismounting restores the speed and sets the jump to 0.7.
		Game.post(new EntityMountEvent(player, horse, world, true));
		assertEquals(speed * 2, horse.func_233637_b_(Attributes.field_233821_d_), 1e-9);
		assertEquals(1.4, horse.func_233637_b_(Attributes.field_233830_m_), 1e-9);
		Game.post(new EntityMountEvent(player, horse, world, false));
		assertEquals(speed, horse.func_233637_b_(Attributes.field_233821_d_), 1e-9);
		assertEquals(0.7, horse.func_233637_b_(Attributes.field_233830_m_), 1e-9);
	}
}
