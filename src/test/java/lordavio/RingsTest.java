/*
 * Checks the ring curios one at a time on a server player. Each test equips rings into the "ring"
 * slot type through the Curios helper. It then reads attribute values, Pehkui target scales and
 * potion effects, or the results of posted events and hurt calls. Refusals are tested through the
 * boolean that wear passes on from equipCurio. Attributes, scales and the wings effect are read
 * straight after wear, but most other effects only after tick posts a living update, so the tests
 * expect the first set to apply on equip and the second on that event. Every race-ring test ends
 * by taking the ring off and calling assertBack.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.lycanitesmobs.ObjectManager;

import lordavio.effect.RHEffects;
import lordavio.init.Items;
import me.paulf.wings.WingsMod;
import me.paulf.wings.server.effect.WingsEffects;
import me.paulf.wings.server.flight.Flights;
import net.minecraft.block.Blocks;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.fml.RegistryObject;
import sfiomn.legendarysurvivaloverhaul.registry.EffectRegistry;
import top.theillusivec4.curios.api.CuriosApi;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

class RingsTest {
	/**
	 * These are all the scale types that assertBack expects to be back at 1 after removal. A type
	 * that a ring changes but that is not listed here goes unchecked once the ring is off.
	 */
	private static final ScaleType[] SCALES = {ScaleTypes.HEIGHT, ScaleTypes.WIDTH, ScaleTypes.HITBOX_HEIGHT,
			ScaleTypes.HITBOX_WIDTH, ScaleTypes.STEP_HEIGHT, ScaleTypes.JUMP_HEIGHT, ScaleTypes.BLOCK_REACH,
			ScaleTypes.ENTITY_REACH, ScaleTypes.MINING_SPEED, ScaleTypes.FLIGHT, ScaleTypes.MODEL_HEIGHT,
			ScaleTypes.MODEL_WIDTH, ScaleTypes.VIEW_BOBBING, ScaleTypes.EYE_HEIGHT, ScaleTypes.THIRD_PERSON};
	/**
	 * Tests that loop over rings reassign this field, so each ring starts on a new player from
	 * Game.player and nothing worn earlier carries over. Outside those loops, each test method
	 * gets its own player, because JUnit makes a new instance for every test.
	 */
	private ServerPlayerEntity player = Game.player(Game.world());

	/**
	 * Puts a new stack of the ring at the given index of the "ring" slot type. The tests read
	 * false as the ring being refused there, whether because it clashes with a worn ring or
	 * because it is a second copy.
	 */
	private boolean wear(RegistryObject<Item> ring, int index) {
		return CuriosApi.getCuriosHelper().equipCurio(player, "ring", index, new ItemStack(ring.get()));
	}

	/**
	 * Frees one ring slot, so a test can check that a refusal lifts or that the ring's changes are
	 * undone.
	 */
	private void off(int index) {
		CuriosApi.getCuriosHelper().unequipCurio(player, "ring", index);
	}

	/**
	 * Posts a living update for the player through Game.post. Tests that expect most effects call
	 * this first, because the rings are expected to grant those effects on this event and not on
	 * equip.
	 */
	private void tick() {
		Game.post(new LivingEvent.LivingUpdateEvent(player));
	}

	/**
	 * Returns a double, so every check against it uses a tolerance of 1e-9 instead of exact
	 * equality.
	 */
	private double value(Attribute attribute) {
		return player.func_233637_b_(attribute);
	}

	/**
	 * Reads the target scale, so a check right after equip needs no ticks for the scale to get
	 * there.
	 */
	private float scale(ScaleType type) {
		return type.getScaleData(player).getTargetScale();
	}

	private EffectInstance effect(Effect effect) {
		return player.func_70660_b(effect);
	}

	/** Off again, the wearer has a plain player's attributes and scales. */
	private void assertBack() {
		// A new player in the same world gives the baseline, so the expected values come from the
		// game's own defaults and are not written into the test.
		ServerPlayerEntity plain = new ServerPlayerEntity(player.func_71121_q());
		// Compares nine attributes: eight from Attributes plus Forge's swim speed, each within
		// 1e-9 of the plain player's value.
		for (Attribute attribute : Arrays.asList(Attributes.field_233818_a_, Attributes.field_233820_c_,
				Attributes.field_233821_d_, Attributes.field_233823_f_, Attributes.field_233825_h_,
				Attributes.field_233826_i_, Attributes.field_233827_j_, Attributes.field_233828_k_,
				ForgeMod.SWIM_SPEED.get())) {
			assertEquals(plain.func_233637_b_(attribute), value(attribute), 1e-9);
		}
		for (ScaleType type : SCALES) {
			// Each scale must be exactly 1F, with no tolerance, so even a tiny leftover factor
			// fails.
			assertEquals(1F, scale(type));
		}
	}

	@Test
	void ringOfEKeepsTemperatureImmunity() {
		// A second copy of the same ring is refused in the other slot.
		assertTrue(wear(Items.RING_OF_EQUALIZATION, 0));
		assertFalse(wear(Items.RING_OF_EQUALIZATION, 1));
		tick();
		// One update is enough for the effect to appear, with func_76459_b at 100.
		assertEquals(100, effect(EffectRegistry.TEMPERATURE_IMMUNITY.get()).func_76459_b());
	}

	@Test
	void potionRingsKeepTheirEffect() {
		// Each row holds the ring, the effect it should grant and the expected func_76458_c value.
		// That value is 0 for each plain ring and 1 for each _II ring, and every row expects 200
		// from func_76459_b.
		Object[][] rings = {{Items.POTIONRING_OF_IRONSKIN, RHEffects.IRON_SKIN, 0},
				{Items.POTIONRING_OF_IRONSKIN_II, RHEffects.IRON_SKIN, 1},
				{Items.POTIONRING_OF_DIAMONDSKIN, RHEffects.DIAMOND_SKIN, 0},
				{Items.POTIONRING_OF_DIAMONDSKIN_II, RHEffects.DIAMOND_SKIN, 1},
				{Items.POTIONRING_OF_PROJECTILESTRENGTH, RHEffects.PROJECTILE_STRENGTH, 0}};
		for (Object[] ring : rings) {
			player = Game.player(Game.world());
			assertTrue(wear((RegistryObject<Item>) ring[0], 0));
			tick();
			EffectInstance instance = effect(((RegistryObject<Effect>) ring[1]).get());
			assertEquals(200, instance.func_76459_b());
			// ring[2] is a boxed Integer, so assertEquals compares it as an object with the boxed
			// int. Both are Integer, so equal values pass.
			assertEquals(ring[2], instance.func_76458_c());
		}
	}

	@Test
	void potionRingsOfOneEffectExcludeEachOther() {
		// Slot 0 holds ironskin, so both ironskin rings are refused in slot 1. Diamondskin II then
		// fits in slot 1, and neither diamondskin ring is taken for slot 0.
		assertTrue(wear(Items.POTIONRING_OF_IRONSKIN, 0));
		assertFalse(wear(Items.POTIONRING_OF_IRONSKIN_II, 1));
		assertFalse(wear(Items.POTIONRING_OF_IRONSKIN, 1));
		assertTrue(wear(Items.POTIONRING_OF_DIAMONDSKIN_II, 1));
		assertFalse(wear(Items.POTIONRING_OF_DIAMONDSKIN, 0));
		assertFalse(wear(Items.POTIONRING_OF_DIAMONDSKIN_II, 0));
		// Once slot 1 is freed, the projectile ring goes in. Slot 0, still holding ironskin, takes
		// no second copy of it.
		off(1);
		assertTrue(wear(Items.POTIONRING_OF_PROJECTILESTRENGTH, 1));
		assertFalse(wear(Items.POTIONRING_OF_PROJECTILESTRENGTH, 0));
		// With ironskin gone from slot 0, ironskin II is accepted there, which shows that its
		// earlier refusal in slot 1 came from the plain ironskin ring being worn.
		off(0);
		assertTrue(wear(Items.POTIONRING_OF_IRONSKIN_II, 0));
	}

	@Test
	void aRunningEffectIsLeftUntilItLapses() {
		Effect ironSkin = RHEffects.IRON_SKIN.get();
		// This instance has duration 3 and amplifier 0 and is added before the ring, so the ring
		// finds its effect already running.
		player.func_195064_c(new EffectInstance(ironSkin, 3, 0));
		assertTrue(wear(Items.POTIONRING_OF_IRONSKIN_II, 0));
		tick();
		// A value of 5 here and 10 after the lapse show that the ring leaves the running instance
		// alone and applies its own level only once the old one is gone.
		assertEquals(5, value(Attributes.field_233826_i_), 1e-9);
		// Three player ticks, one for each tick of the hand-added instance.
		for (int i = 0; i < 3; i++) {
			player.func_70071_h_();
		}
		// Checked so that the later 10 cannot come from the old instance still lingering.
		assertFalse(player.func_70644_a(ironSkin));
		tick();
		assertEquals(10, value(Attributes.field_233826_i_), 1e-9);
	}

	@Test
	void onlyOneRaceRingIsWorn() {
		// There are seven race rings. Each takes slot 0 in turn and is tried against all seven,
		// itself included, in slot 1.
		List<RegistryObject<Item>> race = Arrays.asList(Items.RING_OF_THE_ELVES, Items.RING_OF_THE_GOBLINS,
				Items.RING_OF_THE_DWARVES, Items.RING_OF_THE_FAELES, Items.RING_OF_THE_TITANS,
				Items.RING_OF_THE_DRAGONS, Items.RING_OF_THE_FAIRIES);
		for (RegistryObject<Item> worn : race) {
			player = Game.player(Game.world());
			assertTrue(wear(worn, 0));
			for (RegistryObject<Item> other : race) {
				assertFalse(wear(other, 1));
			}
			// This shows slot 1 was still free, so the refusals above came from the race ring in
			// slot 0 and not from a full slot.
			assertTrue(wear(Items.RING_OF_EQUALIZATION, 1));
		}
	}

	@Test
	void ringOfTheElves() {
		assertTrue(wear(Items.RING_OF_THE_ELVES, 0));
		assertEquals(0.75, value(Attributes.field_233823_f_), 1e-9);
		assertEquals(0.125, value(Attributes.field_233821_d_), 1e-9);
		assertEquals(4.6, value(Attributes.field_233825_h_), 1e-9);
		// The arrow source names the player as its owner, so the ring's bonus is tested on ranged
		// damage dealt by the wearer to a plain mob.
		MobEntity target = new MobEntity(player.field_70170_p);
		DamageSource arrow = DamageSource.func_76356_a(new AbstractArrowEntity(player.field_70170_p), player);
		// An arrow hit of 4 from the wearer is expected to become 8, and a plain hit from the
		// player stays 4. Once the pose is set to crouching, the same arrow gives 12.
		assertEquals(8F, Game.hurt(target, arrow, 4F));
		assertEquals(4F, Game.hurt(target, DamageSource.func_76365_a(player), 4F));
		player.func_213301_b(Pose.CROUCHING);
		assertEquals(12F, Game.hurt(target, arrow, 4F));
		off(0);
		// With the ring off, the same arrow is back to 4.
		assertEquals(4F, Game.hurt(target, arrow, 4F));
		assertBack();
	}

	@Test
	void ringOfTheGoblins() {
		assertTrue(wear(Items.RING_OF_THE_GOBLINS, 0));
		assertEquals(10, value(Attributes.field_233818_a_), 1e-9);
		assertEquals(1, value(Attributes.field_233828_k_), 1e-9);
		assertEquals(1.1, value(ForgeMod.SWIM_SPEED.get()), 1e-9);
		assertEquals(0.6F, scale(ScaleTypes.HITBOX_HEIGHT));
		assertEquals(0.8F, scale(ScaleTypes.ENTITY_REACH));
		tick();
		// After one update, both effects are expected with func_76458_c at 2.
		assertEquals(2, effect(ObjectManager.getEffect("rejuvenation")).func_76458_c());
		assertEquals(2, effect(Effects.field_76428_l).func_76458_c());
		// Taking 8, field_76370_b and the "explosion" source marked with func_94540_d both come
		// out at 4, while field_76379_h stays at 8.
		assertEquals(4F, Game.hurt(player, DamageSource.field_76370_b, 8F));
		assertEquals(4F, Game.hurt(player, new DamageSource("explosion").func_94540_d(), 8F));
		assertEquals(8F, Game.hurt(player, DamageSource.field_76379_h, 8F));
		off(0);
		// Without the ring, field_76370_b deals the full 8 again.
		assertEquals(8F, Game.hurt(player, DamageSource.field_76370_b, 8F));
		assertBack();
	}

	@Test
	void ringOfTheDwarves() {
		assertTrue(wear(Items.RING_OF_THE_DWARVES, 0));
		assertEquals(15, value(Attributes.field_233818_a_), 1e-9);
		assertEquals(0.1, value(Attributes.field_233820_c_), 1e-9);
		assertEquals(1.4F, scale(ScaleTypes.MINING_SPEED));
		// Game.post returns the event, so the amount read back is what the handlers left: 5
		// becomes 7 while the ring is worn and stays 5 after it is taken off.
		assertEquals(7, Game.post(new PlayerXpEvent.XpChange(player, 5)).getAmount());
		tick();
		assertEquals(300, effect(Effects.field_76439_r).func_76459_b());
		// The ring's instance is removed and a 222 one added by hand. The next update leaves it at
		// 222, but after one player tick the following update brings back 300.
		player.func_195063_d(Effects.field_76439_r);
		player.func_195064_c(new EffectInstance(Effects.field_76439_r, 222, 0));
		tick();
		assertEquals(222, effect(Effects.field_76439_r).func_76459_b());
		player.func_70071_h_();
		tick();
		assertEquals(300, effect(Effects.field_76439_r).func_76459_b());
		off(0);
		assertEquals(5, Game.post(new PlayerXpEvent.XpChange(player, 5)).getAmount());
		assertBack();
	}

	@Test
	void ringOfTheFaeles() {
		assertTrue(wear(Items.RING_OF_THE_FAELES, 0));
		assertEquals(6, value(Attributes.field_233825_h_), 1e-9);
		assertEquals(1.5, value(ForgeMod.SWIM_SPEED.get()), 1e-9);
		assertEquals(1.35F, scale(ScaleTypes.JUMP_HEIGHT));
		MobEntity target = new MobEntity(player.field_70170_p);
		DamageSource hit = DamageSource.func_76365_a(player);
		assertEquals(10F, Game.hurt(target, hit, 10F));
		// With "bleed" on the target, a hit of 10 becomes 12; without it, or once the ring is off,
		// 10 stays 10.
		target.func_195064_c(new EffectInstance(ObjectManager.getEffect("bleed"), 100, 0));
		assertEquals(12F, Game.hurt(target, hit, 10F));
		off(0);
		assertEquals(10F, Game.hurt(target, hit, 10F));
		assertBack();
	}

	@Test
	void ringOfTheTitans() {
		assertTrue(wear(Items.RING_OF_THE_TITANS, 0));
		assertEquals(40, value(Attributes.field_233818_a_), 1e-9);
		assertEquals(2, value(Attributes.field_233823_f_), 1e-9);
		assertEquals(0.75, value(Attributes.field_233820_c_), 1e-9);
		assertEquals(3.5F, scale(ScaleTypes.STEP_HEIGHT));
		assertEquals(2F, scale(ScaleTypes.THIRD_PERSON));
		// The ring blocks field_76379_h by cancelling the attack event, while field_76370_b still
		// goes through.
		assertTrue(Game.post(new LivingAttackEvent(player, DamageSource.field_76379_h, 5F)).isCanceled());
		assertFalse(Game.post(new LivingAttackEvent(player, DamageSource.field_76370_b, 5F)).isCanceled());
		Effect weight = ObjectManager.getEffect("weight");
		// A start-phase player tick with no block placed gives no weight effect.
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertFalse(player.func_70644_a(weight));
		// After the default state of Blocks.field_150355_j is placed at the player's block
		// position, the next start-phase tick gives weight with func_76458_c 2.
		player.field_70170_p.func_175656_a(new BlockPos(player.func_213303_ch()), Blocks.field_150355_j.func_176223_P());
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertEquals(2, effect(weight).func_76458_c());
		off(0);
		assertFalse(Game.post(new LivingAttackEvent(player, DamageSource.field_76379_h, 5F)).isCanceled());
		assertBack();
	}

	@Test
	void ringOfTheDragons() {
		Effect wings = WingsEffects.WINGS.get();
		assertTrue(wear(Items.RING_OF_THE_DRAGONS, 0));
		assertEquals(25, value(Attributes.field_233818_a_), 1e-9);
		assertEquals(1.25, value(Attributes.field_233823_f_), 1e-9);
		assertEquals(0.75, value(ForgeMod.SWIM_SPEED.get()), 1e-9);
		assertEquals(0.8F, scale(ScaleTypes.FLIGHT));
		// Flights.get returns an optional. The wing read from it must be the very object
		// WingsMod.DRAGON_WINGS, hence assertSame.
		assertSame(WingsMod.DRAGON_WINGS, Flights.get(player).get().getWing());
		// No update is posted in this test, so the ring must grant the wings effect on equip and
		// take it away on removal.
		assertTrue(player.func_70644_a(wings));
		off(0);
		assertFalse(player.func_70644_a(wings));
		assertBack();
	}

	@Test
	void ringOfTheFairies() {
		Effect wings = WingsEffects.WINGS.get();
		assertTrue(wear(Items.RING_OF_THE_FAIRIES, 0));
		assertEquals(5, value(Attributes.field_233818_a_), 1e-9);
		assertEquals(5, value(Attributes.field_233828_k_), 1e-9);
		assertEquals(0.075, value(Attributes.field_233821_d_), 1e-9);
		assertEquals(0.3F, scale(ScaleTypes.HEIGHT));
		assertTrue(player.field_71075_bZ.field_75101_c);
		assertSame(WingsMod.FAIRY_WINGS, Flights.get(player).get().getWing());
		assertTrue(player.func_70644_a(wings));
		// Set while the ring is worn, so the test can see removal clear field_75100_b as well as
		// field_75101_c.
		player.field_71075_bZ.field_75100_b = true;
		off(0);
		assertFalse(player.field_71075_bZ.field_75101_c);
		assertFalse(player.field_71075_bZ.field_75100_b);
		assertFalse(player.func_70644_a(wings));
		assertBack();
	}
}
