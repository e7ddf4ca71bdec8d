package lordavio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.ModLoader;

class StartTest {
	@Test
	void loaderConstructsTheMod() {
		assertTrue(ModLoader.load().getMod("lordavio") instanceof Lordavio);
	}
}
