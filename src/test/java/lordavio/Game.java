package lordavio;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.NetworkRegistry;

/** Plays the game's part in the tests: the mod loaded as Forge loads it, a world, its player. */
final class Game {
	private Game() {
	}

	static ServerWorld world() {
		ModLoader.load();
		return new ServerWorld(World.field_234918_g_);
	}

	/** The integrated game's one player, added to the world. */
	static ServerPlayerEntity player(ServerWorld world) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		world.func_217376_c(player);
		NetworkRegistry.localPlayer = player;
		return player;
	}

	/** The client's world, where the client's copies of the entities live. */
	static World client() {
		return new World(World.field_234918_g_, true) {
			@Override
			public ITickList<Block> func_205220_G_() {
				return null;
			}
		};
	}

	static <T extends Event> T post(T event) {
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** The damage a hit does once the hurt event's listeners have had their say. */
	static float hurt(LivingEntity target, DamageSource source, float amount) {
		return post(new LivingHurtEvent(target, source, amount)).getAmount();
	}

	static ItemStack enchanted(Item item, Enchantment enchantment, int level) {
		ItemStack stack = new ItemStack(item);
		stack.func_77966_a(enchantment, level);
		return stack;
	}
}
