// Stand-in for Minecraft (not rebuilt): what a loot roll knows, its world and parameters (built by the host).
package net.minecraft.loot;

import java.util.Map;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    private final ServerWorld world;
    private final Map<LootParameter<?>, Object> parameters;

    public LootContext(ServerWorld world, Map<LootParameter<?>, Object> parameters) {
        this.world = world;
        this.parameters = parameters;
    }

    public ServerWorld func_202879_g() {
        return world;
    }

    /** The parameter's value, or null if the roll has none. */
    @SuppressWarnings("unchecked")
    public <T> T func_216031_c(LootParameter<T> parameter) {
        return (T) parameters.get(parameter);
    }
}
