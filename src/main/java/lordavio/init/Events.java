/*
 * Forge event handlers, found through the @Mod.EventBusSubscriber annotation on the FORGE bus,
 * that scale or cancel damage, hand random block positions to a player's func_242111_a, and strip
 * potion effects. Damage changes go through LivingHurtEvent and LivingAttackEvent. Position
 * handling runs on dimension-change and death events, and effect removal runs on each player tick.
 * Several handlers compare a world key with Registration.DIMENSION, so that constant is the shared
 * switch for the dimension-specific rules. The class keeps no state: every handler reads only its
 * event and the entities it references, and each call builds its own Random.
 */
package lordavio.init;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import cursedflames.bountifulbaubles.common.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mcjty.lostcities.setup.Registration;

import net.mcreator.sonsofsins.potion.GreedPotionEffect;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Events {

    /**Scales the damage of arrows shot by a player with the shooter's arrow damage attribute*/
    @SubscribeEvent
    public static void modifyDamageDealtByArrow(LivingHurtEvent event) {
        // Only sources whose func_76346_g entity is a player qualify; the func_76352_a flag and an
        // AbstractArrowEntity from func_76364_f are then both required.
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity shooter = (PlayerEntity)event.getSource().func_76346_g();
            if (event.getSource().func_76352_a() && event.getSource().func_76364_f() instanceof AbstractArrowEntity) {
                // The attribute value acts as a multiplier, not a bonus: 1.0 leaves the amount
                // unchanged and 1.5 turns 6 damage into 9, with the double cast to float before
                // multiplying.
                float modifier = (float)shooter.func_233637_b_(Attributes.ARROW_DAMAGE_ATTRIB);
                event.setAmount(event.getAmount() * modifier);
            }
        }
    }

    /**Event that teleports the player into a random position of the Overworld */
    @SubscribeEvent
    public static void handlerLeaveLostCity(PlayerEvent.PlayerChangedDimensionEvent event) {
        // This handler and handlerEnterLostCity both receive the same PlayerChangedDimensionEvent
        // and pick their case by getFrom or getTo, so a move between two other dimensions does
        // nothing.
        PlayerEntity entity = event.getPlayer();
        if(entity instanceof ServerPlayerEntity) {
            Random r = new Random();
            // nextInt(5000) yields 0 to 4999, so x and z are never negative here.
            int x = r.nextInt(5000);
            int z = r.nextInt(5000);
            ServerPlayerEntity _player = (ServerPlayerEntity) entity;
            if (event.getFrom() == Registration.DIMENSION) {
                // The height is the player's own func_226278_cu_ value, unlike the fixed 125 used
                // for Registration.DIMENSION.
                BlockPos blockPos = new BlockPos(x, _player.func_226278_cu_(), z);
                _player.func_242111_a(World.field_234918_g_, blockPos, _player.field_70177_z, true, false);
            }
        }
    }

    /**Event that teleports the player into a random position of the Lost City dimension */
    @SubscribeEvent
    public static void handlerEnterLostCity(PlayerEvent.PlayerChangedDimensionEvent event){
        PlayerEntity entity = event.getPlayer();
        if(entity instanceof ServerPlayerEntity) {
            Random r = new Random();
            // nextInt(9999) gives 0 to 9998, a wider range than the 0 to 4999 used when leaving.
            int x = r.nextInt(9999);
            int z = r.nextInt(9999);
            ServerPlayerEntity _player = (ServerPlayerEntity) entity;
            if (event.getTo() == Registration.DIMENSION) {
                // The height is fixed at 125 rather than taken from the player.
                BlockPos blockPos = new BlockPos(x, 125, z);
                _player.func_242111_a(Registration.DIMENSION, blockPos, _player.field_70177_z, true, false);
            }
        }
    }

    /**
     * On a player death whose world key from func_71121_q is Registration.DIMENSION, passes a
     * fresh position in that same dimension to func_242111_a, with the same 0 to 9998 range and
     * height 125 as handlerEnterLostCity; deaths of other entities are ignored by the instanceof
     * check.
     */
    @SubscribeEvent
    public static void handlerDieInLostCity(LivingDeathEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if(entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity _player = (ServerPlayerEntity) entity;
            Random r = new Random();
            int x = r.nextInt(9999);
            int z = r.nextInt(9999);
            if (_player.func_71121_q().func_234923_W_() == Registration.DIMENSION) {
                BlockPos blockPos = new BlockPos(x, 125, z);
                _player.func_242111_a(Registration.DIMENSION, blockPos, _player.field_70177_z, true, false);
            }
        }
    }

    /**
     * HIGHEST priority runs this before default-priority LivingHurtEvent listeners, so they see
     * the raised amount.
     */
    @SubscribeEvent(priority= EventPriority.HIGHEST)
    public static void onDragonAttack(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof EntityDragonBase) {
            EntityDragonBase dragon = (EntityDragonBase)event.getSource().func_76346_g();
            // The boost applies only when the dragon's world returns false from func_201670_d.
            if (!dragon.field_70170_p.func_201670_d() ) {
                float maxhealth = dragon.func_110138_aP();
                float currenthealth = dragon.func_110143_aJ();
                float damage = event.getAmount();
                float newDamage = damage + (damage * 0.5F);
                // newDamage is 1.5 times the incoming amount and is applied only below a third of
                // maximum health: with maxhealth 300 the cutoff is 99, so at currenthealth 90 a
                // 10-point hit becomes 15, while at 99 or above it stays 10.
                if (currenthealth < maxhealth * 0.33) {
                    event.setAmount(newDamage);
                }
            }
        }
    }

    /**
     * Runs on any LivingDeathEvent whose func_76346_g entity is a dragon, whatever kind of entity
     * died.
     */
    @SubscribeEvent(priority=EventPriority.HIGHEST)
    public static void onDragonKill(LivingDeathEvent event) {
        if (event.getSource().func_76346_g() instanceof EntityDragonBase) {
            EntityDragonBase dragon = (EntityDragonBase)event.getSource().func_76346_g();
            if (!dragon.field_70170_p.func_201670_d()) {
                // Passes 5% of func_110138_aP to func_70691_i, so a dragon with a value of 300
                // gets 15.
                dragon.func_70691_i(dragon.func_110138_aP() * 0.05F);
                // setAgingDisabled(false) is called on every such kill, independent of the growth
                // check below.
                dragon.setAgingDisabled(false);
                // growDragon(1) happens only when func_70909_n is false and the dragon's animation
                // at the moment of the kill is ANIMATION_EAT.
                if (!dragon.func_70909_n() && dragon.getAnimation() == EntityDragonBase.ANIMATION_EAT) {
                    dragon.growDragon(1);
                }
            }
        }
    }

    /**Removes harmful potion effects while the player holds an ankh shield or wears an ankh charm or ankh shield as a curio*/
    @SubscribeEvent
    public static void potionImmunityEvent(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        // The effects are copied into a new ArrayList so that func_195063_d removals during the
        // loop do not change the collection being iterated.
        List<EffectInstance> potionEffects = new ArrayList<>(player.func_70651_bq());
        if (!potionEffects.isEmpty()) {
            for(EffectInstance currentEffect : potionEffects) {
                if (currentEffect != null) {
                    // Curio counts are looked up once per effect; a count above zero for either
                    // item is enough, as is the shield item in either hand.
                    int ankhCharm = CuriosApi.getCuriosHelper().findCurios(player,ModItems.ankh_charm).size();
                    int ankhShield = CuriosApi.getCuriosHelper().findCurios(player,ModItems.shield_ankh).size();
                    // Only effects whose type is EffectType.HARMFUL are removed; beneficial and
                    // neutral effects stay even with the items equipped.
                    if ((player.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b() == ModItems.shield_ankh
                            || player.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b() == ModItems.shield_ankh
                            || ankhCharm > 0
                            || ankhShield > 0)
                            && currentEffect.func_188419_a().func_220303_e() == EffectType.HARMFUL) {
                        player.func_195063_d(currentEffect.func_188419_a());
                    }
                }
            }
        }
    }

    /**
     * Players are exempt; for any other living entity in Registration.DIMENSION, an attack whose
     * source returns true from func_76347_k is cancelled and func_70066_B is called on the target.
     */
    @SubscribeEvent
    public static void handlerNoFire(LivingAttackEvent event) {
        if (event.getEntityLiving().func_130014_f_().func_234923_W_() == Registration.DIMENSION) {
            if (event.getSource().func_76347_k() && !(event.getEntityLiving() instanceof PlayerEntity)) {
                // Cancelling LivingAttackEvent stops the attack before any damage is applied.
                event.setCanceled(true);
                event.getEntityLiving().func_70066_B();
            }
        }
    }

    /**
     * Same dimension and player filter as handlerNoFire, but keyed on func_76352_a, the flag
     * modifyDamageDealtByArrow also checks; nothing else is done to the entity.
     */
    @SubscribeEvent
    public static void handlerNoProjectiles(LivingAttackEvent event) {
        if(event.getEntityLiving().func_130014_f_().func_234923_W_() == Registration.DIMENSION){
            if (event.getSource().func_76352_a() && !(event.getEntityLiving() instanceof PlayerEntity)){
                event.setCanceled(true);
            }
        }
    }

    /**
     * HIGHEST priority puts this ahead of default-priority PlayerTickEvent listeners, so they do
     * not see GreedPotionEffect.potion on the player that tick; unlike potionImmunityEvent, no
     * equipment is required.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void noGreedEffect(TickEvent.PlayerTickEvent event){
        PlayerEntity player = event.player;
        if(player.func_70644_a(GreedPotionEffect.potion)){
            player.func_195063_d(GreedPotionEffect.potion);
        }
    }

}
