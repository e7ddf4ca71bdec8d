package lordavio;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The start that Forge calls: attaches the mod's registers to the mod bus and registers the
 * handlers that are instance methods on the game bus.
 */
@Mod("lordavio")
public class Lordavio {

	public Lordavio() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
	}
}
