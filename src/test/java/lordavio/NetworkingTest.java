package lordavio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import lordavio.init.Enchants;

/** N5: the Combo and Mortalitas counts, their resets sent through Networking, and their tooltips. */
class NetworkingTest {
	private static ItemStack sword(Enchantment enchantment, String key, int count) {
		ItemStack stack = Game.enchanted(Items.field_151048_u, enchantment, 1);
		// The count is written before the stack is equipped, so a test can start from any value,
		// such as 5, 40 or 99.
		stack.func_196082_o().func_74768_a(key, count);
		return stack;
	}

	private static int count(ItemStack stack, String key) {
		return stack.func_196082_o().func_74762_e(key);
	}

	private static String tooltip(ServerPlayerEntity player, ItemStack stack) {
		List<ITextComponent> lines = new ArrayList<>();
		Game.post(new ItemTooltipEvent(stack, player, lines, null));
		// Only the first line is read, so the test expects the enchantment's line to come first.
		return lines.get(0).getString();
	}

	/** A player's hit as the game makes it: the weapon's 1 damage, then the post-attack hooks of the attacker's enchantments. */
	private static void hit(ServerPlayerEntity player, MobEntity target) {
		// Zeroing this timer on the target lets hits made back to back, with no ticks between
		// them, all deal damage.
		target.field_70172_ad = 0;
		target.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
		EnchantmentHelper.func_151385_b(player, target);
	}

	@Test
	void comboCountsHitsAndClicksResetEachHand() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		MobEntity target = new MobEntity(world);
		world.func_217376_c(target);
		ItemStack first = sword(Enchants.COMBO.get(), "combo", 0);
		player.func_184201_a(EquipmentSlotType.MAINHAND, first);
		float health = target.func_110143_aJ();
		for (int i = 0; i < 3; i++) {
			hit(player, target);
		}
		// Three hits of 1 plus a bonus of 0.5 per count already held: 0 + 0.5 + 1.0 = 1.5, so the
		// count rises after each hit's damage.
		assertEquals(health - 3.0F - 1.5F, target.func_110143_aJ(), 1e-4F);
		assertEquals("Combo: 3/100 (+0.5 damage per combo)", tooltip(player, first));

		// The counted sword goes to the off hand: a right click resets it, not the main hand's.
		ItemStack second = sword(Enchants.COMBO.get(), "combo", 5);
		// The sword counted to 3 moves to the off hand and a fresh one at 5 takes the main hand.
		player.func_184201_a(EquipmentSlotType.OFFHAND, first);
		player.func_184201_a(EquipmentSlotType.MAINHAND, second);
		// A right click on empty air with the off hand must reset only the off-hand sword.
		Game.post(new PlayerInteractEvent.RightClickEmpty(player, Hand.OFF_HAND));
		assertEquals(0, count(first, "combo"));
		assertEquals(5, count(second, "combo"));
		// the server's copy of the click sends nothing; the client's, with the same sword, resets it
		Game.post(new PlayerInteractEvent.LeftClickBlock(player, new BlockPos(0, 64, 0), Direction.UP));
		assertEquals(5, count(second, "combo"));
		// A player in the client world holds the very same stack object, so its reset shows on
		// second itself.
		PlayerEntity client = new PlayerEntity(Game.client());
		client.func_184201_a(EquipmentSlotType.MAINHAND, second);
		Game.post(new PlayerInteractEvent.LeftClickBlock(client, new BlockPos(0, 64, 0), Direction.UP));
		assertEquals(0, count(second, "combo"));

		// From 99, two hits cap the count at 100, and the tooltip then shows max in place of the
		// bonus.
		second.func_196082_o().func_74768_a("combo", 99);
		hit(player, target);
		hit(player, target);
		assertEquals("Combo: 100/100 (max)", tooltip(player, second));
	}

	@Test
	void mortalitasCountsHostileKillsAndTheDeathResetsEveryStack() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		ItemStack held = sword(Enchants.Mortalitas.get(), "mortalitas", 0);
		// One sword is held and one sits at inventory slot 20 starting from 40, so the reset must
		// reach stacks that are not in hand.
		ItemStack stored = sword(Enchants.Mortalitas.get(), "mortalitas", 40);
		player.func_184201_a(EquipmentSlotType.MAINHAND, held);
		player.field_71071_by.func_70299_a(20, stored);
		MobEntity hostile = new MobEntity(world);
		// Only this mob is marked aggressive; the second, unmarked kill must not count, which
		// leaves the held sword at 1.
		hostile.func_213395_q(true);
		Game.post(new LivingDeathEvent(hostile, DamageSource.func_76365_a(player)));
		Game.post(new LivingDeathEvent(new MobEntity(world), DamageSource.func_76365_a(player)));
		assertEquals("Mortalitas: 1/100 kills", tooltip(player, held));

		// At 100, one more hostile kill keeps it at 100 and adds max to the tooltip.
		held.func_196082_o().func_74768_a("mortalitas", 100);
		Game.post(new LivingDeathEvent(hostile, DamageSource.func_76365_a(player)));
		assertEquals("Mortalitas: 100/100 kills (max)", tooltip(player, held));

		// another player joins: the one who dies is not the integrated game's own
		Game.player(world);
		// Game.player has just pointed NetworkRegistry.localPlayer at the newcomer; the fall death
		// must still reset the held and the stored sword to 0.
		Game.post(new LivingDeathEvent(player, DamageSource.field_76379_h));
		assertEquals(0, count(held, "mortalitas"));
		assertEquals(0, count(stored, "mortalitas"));
	}
}
