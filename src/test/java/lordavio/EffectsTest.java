/*
 * Tests the mod's potion effects and the potions that carry them by applying effects to a player
 * or a mob, then checking attributes, damage amounts and event results. Effects are given straight
 * from the Forge registries, or copied from a registered potion to mimic drinking it. Damage goes
 * through Game.hurt with arrow, thrown-projectile, melee, thorns and magic sources, so each test
 * can show which sources an effect scales and which it leaves alone. Other tests post interaction,
 * attack and player tick events to check cancellation and periodic behaviour.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lycanitesmobs.ObjectManager;

import cofh.core.CoFHCore;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jwaresoftware.mcmods.lib.impl.effects.HydrateEffect;

import sfiomn.legendarysurvivaloverhaul.api.thirst.IThirstCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

class EffectsTest {
	/**
	 * Recreated for every test, so effects and attribute changes never leak between tests.
	 */
	private final ServerWorld world = Game.world();
	private final PlayerEntity player = Game.player(world);

	private static Effect effect(String id) {
		return ForgeRegistries.POTIONS.getValue(new ResourceLocation(id));
	}

	/**
	 * Gives a 200-tick instance at the given amplifier, where level 0 is the first level.
	 */
	private static void give(LivingEntity entity, String id, int amp) {
		entity.func_195064_c(new EffectInstance(effect(id), 200, amp));
	}

	/** What drinking the potion does: a copy of each of its effects on the drinker. */
	private static void drink(LivingEntity entity, String potion) {
		// Copies each of the potion's effects, with its duration and amplifier, as a new instance,
		// rather than adding the potion's own instances.
		for (EffectInstance e : ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation(potion)).func_185170_a()) {
			entity.func_195064_c(new EffectInstance(e.func_188419_a(), e.func_76459_b(), e.func_76458_c()));
		}
	}

	/**
	 * Runs the entity's real tick, which is what counts effect durations down.
	 */
	private static void tick(LivingEntity entity, int ticks) {
		for (int i = 0; i < ticks; i++) {
			entity.func_70071_h_();
		}
	}

	private float arrowHit(LivingEntity target, float amount) {
		return Game.hurt(target, DamageSource.func_76356_a(new AbstractArrowEntity(world), player), amount);
	}

	/**
	 * A thrown-projectile source owned by the player and marked as projectile damage. It is not an
	 * arrow.
	 */
	private DamageSource thrown() {
		return new IndirectEntityDamageSource("thrown", new ProjectileEntity(world), player).func_76349_b();
	}

	@Test
	void ironSkinAddsFiveArmorALevelUntilItEnds() {
		drink(player, "lordavio:iron_skin_strong");
		// The strong iron skin potion is level 1, which gives 5 armor per level, so 10. It lasts
		// 1800 ticks: after 1799 ticks the armor is still there, and on the 1800th the effect ends
		// and armor drops to 0.
		assertEquals(10, player.func_233637_b_(Attributes.field_233826_i_));
		tick(player, 1799);
		assertEquals(10, player.func_233637_b_(Attributes.field_233826_i_));
		tick(player, 1);
		assertFalse(player.func_70644_a(effect("lordavio:iron_skin")));
		assertEquals(0, player.func_233637_b_(Attributes.field_233826_i_));
	}

	@Test
	void diamondSkinAddsThreeToughnessALevelBesideIronSkin() {
		drink(player, "lordavio:diamond_skin");
		drink(player, "lordavio:iron_skin");
		assertEquals(3, player.func_233637_b_(Attributes.field_233827_j_));
		assertEquals(5, player.func_233637_b_(Attributes.field_233826_i_));
		// Raising diamond skin to level 1 doubles toughness to 6. Removing it takes all the
		// toughness away but leaves the iron skin armor at 5.
		give(player, "lordavio:diamond_skin", 1);
		assertEquals(6, player.func_233637_b_(Attributes.field_233827_j_));
		player.func_195063_d(effect("lordavio:diamond_skin"));
		assertEquals(0, player.func_233637_b_(Attributes.field_233827_j_));
		assertEquals(5, player.func_233637_b_(Attributes.field_233826_i_));
	}

	@Test
	void theEightPotionsCarryTheirEffectDurationAndLevel() {
		// Each row is the potion name, the effect name, the duration in ticks and the amplifier.
		Object[][] potions = {{"iron_skin", "iron_skin", 3600, 0}, {"iron_skin_long", "iron_skin", 9600, 0},
				{"iron_skin_strong", "iron_skin", 1800, 1}, {"diamond_skin", "diamond_skin", 3600, 0},
				{"diamond_skin_long", "diamond_skin", 9600, 0}, {"diamond_skin_strong", "diamond_skin", 1800, 1},
				{"projectile_strength", "projectile_strength", 3600, 0},
				{"projectile_strength_long", "projectile_strength", 9600, 0}};
		for (Object[] p : potions) {
			Potion potion = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("lordavio", (String) p[0]));
			assertEquals(1, potion.func_185170_a().size(), (String) p[0]);
			EffectInstance e = potion.func_185170_a().get(0);
			assertEquals(effect("lordavio:" + p[1]), e.func_188419_a(), (String) p[0]);
			assertEquals(p[2], e.func_76459_b(), (String) p[0]);
			assertEquals(p[3], e.func_76458_c(), (String) p[0]);
		}
	}

	@Test
	void projectileStrengthScalesOnlyTheHoldersArrows() {
		MobEntity target = new MobEntity(world);
		assertEquals(8, arrowHit(target, 8), 1e-4);
		// Arrow damage of 8 per level: 10 and 12, then 8/0.875 times 2 and times 3 for levels 2
		// and 3.
		float[] expected = {10, 12, 8 / 0.875F * 2, 8 / 0.875F * 3};
		for (int amp = 0; amp < expected.length; amp++) {
			// The effect is removed before each give, so the player holds exactly the level being
			// checked.
			player.func_195063_d(effect("lordavio:projectile_strength"));
			give(player, "lordavio:projectile_strength", amp);
			assertEquals(expected[amp], arrowHit(target, 8), 1e-4, "amp " + amp);
		}
		// Thrown projectiles and melee hits stay at 8.
		assertEquals(8, Game.hurt(target, thrown(), 8), 1e-4);
		assertEquals(8, Game.hurt(target, DamageSource.func_76365_a(player), 8), 1e-4);
	}

	@Test
	void magicFocusScalesMagicAndNonArrowProjectiles() {
		MobEntity target = new MobEntity(world);
		// Thorns damage from the player, 8, per level: 12, 16, 20, 28.
		float[] expected = {12, 16, 20, 28};
		for (int amp = 0; amp < expected.length; amp++) {
			player.func_195063_d(effect("lordavio:magic_focus"));
			give(player, "lordavio:magic_focus", amp);
			assertEquals(expected[amp], Game.hurt(target, DamageSource.func_92087_a(player), 8), 1e-4, "amp " + amp);
		}
		// Magic focus is still at level 3 here. A thrown projectile still gets 28, and projectile
		// strength at level 0 only turns an arrow into 10.
		give(player, "lordavio:projectile_strength", 0);
		assertEquals(28, Game.hurt(target, thrown(), 8), 1e-4);
		assertEquals(10, arrowHit(target, 8), 1e-4);
		assertEquals(8, Game.hurt(target, DamageSource.func_76365_a(player), 8), 1e-4);
		// Magic damage with no attacker gets no bonus.
		assertEquals(8, Game.hurt(target, new DamageSource("magic").func_76348_h().func_82726_p(), 8), 1e-4);
	}

	@Test
	void panicStopsItemUseAndRightClicks() {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lordavio:purified_water_dragon_canteen")));
		// Without panic, starting item use is not cancelled and a right-click keeps its PASS
		// result.
		assertFalse(Game.post(new LivingEntityUseItemEvent.Start(player, stack, 32)).isCanceled());
		PlayerInteractEvent.RightClickItem free = Game.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
		assertFalse(free.isCanceled());
		assertEquals(ActionResultType.PASS, free.getCancellationResult());

		// With panic, item use is cancelled, and right-clicks on an item, a block or empty air all
		// end with a FAIL result.
		give(player, "lordavio:panic", 0);
		assertTrue(Game.post(new LivingEntityUseItemEvent.Start(player, stack, 32)).isCanceled());
		PlayerInteractEvent.RightClickItem item = Game.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
		assertTrue(item.isCanceled());
		assertEquals(ActionResultType.FAIL, item.getCancellationResult());
		PlayerInteractEvent.RightClickBlock block = Game.post(new PlayerInteractEvent.RightClickBlock(player, Hand.OFF_HAND,
				new BlockPos(0, 64, 0), new BlockRayTraceResult(player.func_213303_ch(), Direction.UP, new BlockPos(0, 64, 0), false)));
		assertTrue(block.isCanceled());
		assertEquals(ActionResultType.FAIL, block.getCancellationResult());
		PlayerInteractEvent.RightClickEmpty empty = Game.post(new PlayerInteractEvent.RightClickEmpty(player, Hand.MAIN_HAND));
		assertEquals(ActionResultType.FAIL, empty.getCancellationResult());

		MobEntity mob = new MobEntity(world);
		// Mobs are blocked from using items as well, not only players.
		give(mob, "lordavio:panic", 0);
		assertTrue(Game.post(new LivingEntityUseItemEvent.Start(mob, stack, 32)).isCanceled());
	}

	@Test
	void cursedStripsBeneficialEffectsUnlessPanacea() {
		give(player, "lordavio:iron_skin", 0);
		player.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 0));
		// Without the cursed effect, a player tick keeps the beneficial iron skin.
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertTrue(player.func_70644_a(effect("lordavio:iron_skin")));

		give(player, "lordavio:cursed", 0);
		// Panacea shields the player from cursed, so iron skin survives the tick.
		give(player, "cofh_core:panacea", 0);
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertTrue(player.func_70644_a(effect("lordavio:iron_skin")));

		player.func_195063_d(effect("cofh_core:panacea"));
		give(player, "lordavio:magic_focus", 0);
		// Without panacea the tick strips iron skin and magic focus, and armor falls to 0. Poison
		// and the cursed effect itself stay.
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertFalse(player.func_70644_a(effect("lordavio:iron_skin")));
		assertFalse(player.func_70644_a(effect("lordavio:magic_focus")));
		assertEquals(0, player.func_233637_b_(Attributes.field_233826_i_));
		assertTrue(player.func_70644_a(Effects.field_76436_u));
		assertTrue(player.func_70644_a(effect("lordavio:cursed")));
	}

	@Test
	void envenomPoisonsTheTargetByItsLevel() {
		MobEntity target = new MobEntity(world);
		Game.post(new AttackEntityEvent(player, target));
		assertFalse(target.func_70644_a(Effects.field_76436_u));

		player.func_195064_c(new EffectInstance(ObjectManager.getEffect("envenom"), 200, 2));
		// An attack on a non-living item entity, and an attack event that is already cancelled,
		// both leave the target unpoisoned.
		Game.post(new AttackEntityEvent(player, new ItemEntity(world)));
		AttackEntityEvent cancelled = new AttackEntityEvent(player, target);
		cancelled.setCanceled(true);
		Game.post(cancelled);
		assertFalse(target.func_70644_a(Effects.field_76436_u));

		// Envenom at level 2 gives poison at the same level 2, for 300 ticks.
		Game.post(new AttackEntityEvent(player, target));
		EffectInstance poison = target.func_70660_b(Effects.field_76436_u);
		assertEquals(300, poison.func_76459_b());
		assertEquals(2, poison.func_76458_c());
	}

	@Test
	void hydrateRaisesHydrationByOneEachPlayerTickEventUpToFull() {
		IThirstCapability thirst = CapabilityUtil.getThirstCapability(player);
		thirst.setHydrationLevel(18);
		// Without the effect, a player tick leaves hydration at 18.
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertEquals(18, thirst.getHydrationLevel());
		player.func_195064_c(new EffectInstance(HydrateEffect.get(), 200, 0));
		// Each posted player tick adds 1 to hydration: 19, then 20, then it stays at the cap of
		// 20.
		for (int expected : new int[] {19, 20, 20}) {
			Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			assertEquals(expected, thirst.getHydrationLevel());
		}
	}

	@Test
	void magicResistanceZeroesMagicDamageOnly() {
		MobEntity caster = new MobEntity(world);
		// Magic focus at level 1 on the mob caster turns 8 indirect magic damage into 16.
		give(caster, "lordavio:magic_focus", 1);
		DamageSource magic = new IndirectEntityDamageSource("indirectMagic", new ProjectileEntity(world), caster)
				.func_76348_h().func_82726_p();
		assertEquals(16, Game.hurt(player, magic, 8), 1e-4);
		// Magic resistance cuts that magic damage to 0 but leaves 8 fall damage at 8.
		player.func_195064_c(new EffectInstance(CoFHCore.EFFECTS.get("cofh_core", "magic_resistance"), 200, 0));
		assertEquals(0, Game.hurt(player, magic, 8), 1e-4);
		assertEquals(8, Game.hurt(player, DamageSource.field_76379_h, 8), 1e-4);
	}
}
