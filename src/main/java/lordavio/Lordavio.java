package lordavio;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import lordavio.effect.RHEffects;
import lordavio.init.Attributes;
import lordavio.init.Enchants;
import lordavio.init.Items;
import lordavio.init.Networking;
import lordavio.init.Potions;
import lordavio.items.BROKEN_HEART;
import lordavio.items.HORSESHOE;

/**
 * The start that Forge calls: attaches the mod's registers to the mod bus and registers the
 * handlers that are instance methods on the game bus.
 */
@Mod("lordavio")
public class Lordavio {

	public Lordavio() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		Items.ITEMS.register(bus);
		Enchants.ENCHANTMENTS.register(bus);
		Enchants.BLOCK.register(bus);
		Enchants.BLOCKS.register(bus);
		Enchants.ITEMS.register(bus);
		Enchants.TILE_ENTITIES.register(bus);
		Enchants.registerLootModifiers(bus);
		Enchants.registerOverrides();
		RHEffects.register(bus);
		Potions.POTIONS.register(bus);
		Attributes.ATTRIBUTES.register(bus);
		bus.register(Attributes.class);
		Networking.registerMessages();
		MinecraftForge.EVENT_BUS.register(new BROKEN_HEART());
		MinecraftForge.EVENT_BUS.register(new HORSESHOE());
		// MinerVision's handler is an instance method of the registered enchantment, which exists
		// only once the registers have been filled.
		bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
				event -> MinecraftForge.EVENT_BUS.register(Enchants.MINER_VISION.get()));
	}
}
