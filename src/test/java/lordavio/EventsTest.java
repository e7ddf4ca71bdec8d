/*
 * Drives the mod's event listeners through the Forge event bus, using worlds and players built by
 * Game, and checks what each listener leaves behind. The private helpers each post one event: hurt
 * posts a hit of a fixed 6 damage and reads back the amount, tick posts an end-phase player tick,
 * and attacked posts a 4-damage attack and reports whether it went uncancelled. Each test begins
 * with Game.world, which runs the mod loader before it makes a world. Each test then builds its
 * own entities, so the asserted numbers depend only on listeners reacting to the posted events.
 */
package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import cursedflames.bountifulbaubles.common.item.ModItems;
import mcjty.lostcities.setup.Registration;
import net.mcreator.sonsofsins.potion.GreedPotionEffect;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import lordavio.init.Attributes;
import top.theillusivec4.curios.api.CuriosApi;

class EventsTest {

	/**
	 * Every hit starts at 6, so a result of 9 means a 1.5 multiplier and 6 means the listeners
	 * left the amount alone.
	 */
	private static float hurt(LivingEntity target, DamageSource source) {
		return Game.hurt(target, source, 6.0F);
	}

	/**
	 * Builds an arrow in the shooter's own world and makes a damage source from it, with the
	 * shooter passed as the second argument to the source.
	 */
	private static DamageSource arrowOf(LivingEntity shooter) {
		return DamageSource.func_76356_a(new AbstractArrowEntity(shooter.field_70170_p), shooter);
	}

	private static void tick(PlayerEntity player) {
		Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	/**
	 * True means no listener cancelled the attack, so the hit goes through; false means it was
	 * refused.
	 */
	private static boolean attacked(LivingEntity target, DamageSource source) {
		return !Game.post(new LivingAttackEvent(target, source, 4.0F)).isCanceled();
	}

	@Test
	void onlyAPlayersArrowsDealItsArrowDamageAttributeTimes() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		MobEntity target = new MobEntity(world);
		// Before the attribute is set, a player's arrow comes back unchanged at 6, which serves as
		// the baseline for the rest of the test.
		assertEquals(6.0F, hurt(target, arrowOf(player)));
		// Setting the arrow-damage attribute to 1.5 must scale the player's arrow: 6 × 1.5 = 9.
		player.func_110148_a(Attributes.ARROW_DAMAGE_ATTRIB).func_111128_a(1.5D);
		assertEquals(9.0F, hurt(target, arrowOf(player)));
		// A melee hit from the same player, a thrown projectile the player owns, and a mob's arrow
		// must all stay at 6, so only a player's arrow is scaled.
		assertEquals(6.0F, hurt(target, DamageSource.func_76365_a(player)));
		assertEquals(6.0F, hurt(target, new IndirectEntityDamageSource("thrown", new ProjectileEntity(world), player).func_76349_b()));
		assertEquals(6.0F, hurt(target, arrowOf(new MobEntity(world))));
		// At -1 the expected result is 0, not 6 × -1 = -6, so the scaled damage must not go below
		// zero.
		player.func_110148_a(Attributes.ARROW_DAMAGE_ATTRIB).func_111128_a(-1.0D);
		assertEquals(0.0F, hurt(target, arrowOf(player)));
	}

	@Test
	void theLostCitySetsTheRespawnPointOnEnteringLeavingAndDying() {
		ServerPlayerEntity player = Game.player(Game.world());
		// A nether key, used as a destination that is not the Lost City.
		RegistryKey<World> nether = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_nether"));
		// Neither going to the nether nor dying outside the Lost City may set a respawn point, so
		// it is still unset afterwards.
		Game.post(new PlayerEvent.PlayerChangedDimensionEvent(player, World.field_234918_g_, nether));
		Game.post(new LivingDeathEvent(player, DamageSource.field_76379_h));
		assertNull(player.func_241140_K_());
		// Entering the Lost City sets the respawn dimension to it, with x and z in 0..9998 and y
		// at 125.
		Game.post(new PlayerEvent.PlayerChangedDimensionEvent(player, World.field_234918_g_, Registration.DIMENSION));
		assertEquals(Registration.DIMENSION, player.func_241141_L_());
		assertInside(player.func_241140_K_(), 9999, 125);
		// The player stands at y 70 before leaving, and the point set on leaving is expected at
		// that height, with x and z in 0..4999, in the overworld.
		player.func_70107_b(0.0D, 70.0D, 0.0D);
		Game.post(new PlayerEvent.PlayerChangedDimensionEvent(player, Registration.DIMENSION, World.field_234918_g_));
		assertEquals(World.field_234918_g_, player.func_241141_L_());
		assertInside(player.func_241140_K_(), 5000, 70);
		// A player whose world is the Lost City dies there, and the respawn point is set in the
		// same 9999 square at height 125.
		ServerPlayerEntity dead = Game.player(new ServerWorld(Registration.DIMENSION));
		Game.post(new LivingDeathEvent(dead, DamageSource.field_76379_h));
		assertEquals(Registration.DIMENSION, dead.func_241141_L_());
		assertInside(dead.func_241140_K_(), 9999, 125);
	}

	/**
	 * Checks that x and z lie in [0, bound) and that y equals the given height exactly; the
	 * position's text is the failure message.
	 */
	private static void assertInside(BlockPos pos, int bound, int y) {
		assertTrue(pos.func_177958_n() >= 0 && pos.func_177958_n() < bound, pos.toString());
		assertTrue(pos.func_177952_p() >= 0 && pos.func_177952_p() < bound, pos.toString());
		assertEquals(y, pos.func_177956_o());
	}

	@Test
	void aDragonBelowAThirdOfItsHealthDealsHalfAgainAsMuch() {
		ServerWorld world = Game.world();
		EntityDragonBase dragon = new EntityDragonBase(world);
		MobEntity target = new MobEntity(world);
		// 0.3 of max health is under a third, so the 6-point hit becomes 9; at 0.34, just over a
		// third, it stays at 6.
		dragon.func_70606_j(dragon.func_110138_aP() * 0.3F);
		assertEquals(9.0F, hurt(target, new EntityDamageSource("mob", dragon)));
		dragon.func_70606_j(dragon.func_110138_aP() * 0.34F);
		assertEquals(6.0F, hurt(target, new EntityDamageSource("mob", dragon)));
	}

	@Test
	void aDragonThatKillsHealsAgesAndGrowsIfWildAndEating() {
		ServerWorld world = Game.world();
		EntityDragonBase wild = new EntityDragonBase(world);
		// The wild dragon starts at 10 health, with aging disabled and the eating animation set:
		// the three states a kill is expected to change.
		wild.func_70606_j(10.0F);
		wild.setAgingDisabled(true);
		wild.setAnimation(EntityDragonBase.ANIMATION_EAT);
		Game.post(new LivingDeathEvent(new MobEntity(world), new EntityDamageSource("mob", wild)));
		// The kill heals 5% of max health on top of the 10, turns aging back on and adds one day
		// of age.
		assertEquals(10.0F + wild.func_110138_aP() * 0.05F, wild.func_110143_aJ());
		assertFalse(wild.isAgingDisabled());
		assertEquals(1, wild.getAgeInDays());
		EntityDragonBase tamed = new EntityDragonBase(world);
		tamed.func_70903_f(true);
		tamed.setAnimation(EntityDragonBase.ANIMATION_EAT);
		EntityDragonBase notEating = new EntityDragonBase(world);
		// A tamed dragon that is eating and an untamed one that is not must both stay at age 0
		// after a kill.
		for (EntityDragonBase dragon : new EntityDragonBase[] {tamed, notEating}) {
			Game.post(new LivingDeathEvent(new MobEntity(world), new EntityDamageSource("mob", dragon)));
			assertEquals(0, dragon.getAgeInDays());
		}
	}

	@Test
	void anAnkhCharmOrShieldWornOrAShieldHeldRemovesHarmfulEffectsOnly() {
		ServerWorld world = Game.world();
		// Four ways, each on a fresh player: 0 the ankh charm and 1 the shield ankh in charm slot
		// 0, 2 the shield in the main hand and 3 in the off hand.
		for (int way = 0; way < 4; way++) {
			ServerPlayerEntity player = Game.player(world);
			// The first effect is the one that must be removed and the second is the one that must
			// stay; a tick before any item is worn must leave both in place.
			player.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 0));
			player.func_195064_c(new EffectInstance(Effects.field_76430_j, 200, 0));
			tick(player);
			assertTrue(player.func_70644_a(Effects.field_76436_u));
			if (way < 2) {
				assertTrue(CuriosApi.getCuriosHelper().equipCurio(player, "charm", 0, new ItemStack(way == 0 ? ModItems.ankh_charm : ModItems.shield_ankh)));
			} else {
				player.func_184201_a(way == 2 ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, new ItemStack(ModItems.shield_ankh));
			}
			tick(player);
			assertFalse(player.func_70644_a(Effects.field_76436_u), "way " + way);
			assertTrue(player.func_70644_a(Effects.field_76430_j), "way " + way);
		}
	}

	@Test
	void nonPlayersInTheLostCityIgnoreFireAndProjectiles() {
		ServerWorld world = Game.world();
		ServerWorld lostCity = new ServerWorld(Registration.DIMENSION);
		MobEntity mob = new MobEntity(lostCity);
		// The mob is set alight for 5 seconds first, so the cancelled fire attack must also leave
		// it no longer burning.
		mob.func_70015_d(5);
		assertFalse(attacked(mob, DamageSource.field_76370_b));
		assertFalse(mob.func_70027_ad());
		// A player's arrow in the Lost City is refused too, while a fall goes through, so only
		// fire and projectiles are turned away.
		assertFalse(attacked(mob, arrowOf(Game.player(lostCity))));
		assertTrue(attacked(mob, DamageSource.field_76379_h));
		ServerPlayerEntity player = Game.player(lostCity);
		player.func_70015_d(5);
		// The player in the Lost City and a mob in the overworld both take fire and arrows, and
		// the player is still burning afterwards.
		for (LivingEntity target : new LivingEntity[] {player, new MobEntity(world)}) {
			assertTrue(attacked(target, DamageSource.field_76370_b));
			assertTrue(attacked(target, arrowOf(new MobEntity(world))));
		}
		assertTrue(player.func_70027_ad());
	}

	@Test
	void theGreedEffectIsRemovedEveryTick() {
		ServerPlayerEntity player = Game.player(Game.world());
		// The effect is applied by its registry id and checked through GreedPotionEffect.potion
		// after a single end-phase tick.
		player.func_195064_c(new EffectInstance(ForgeRegistries.POTIONS.getValue(new ResourceLocation("sonsofsins:greed")), 200, 0));
		tick(player);
		assertFalse(player.func_70644_a(GreedPotionEffect.potion));
	}
}
