// Stand-in for Minecraft (not rebuilt): the server's player, with its respawn point.
package net.minecraft.entity.player;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private RegistryKey<World> respawnDimension = World.field_234918_g_;
    private BlockPos respawnPosition;

    public ServerPlayerEntity(ServerWorld world) {
        super(world);
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    /** Sets where the player respawns; it does not move the player. No chat message is shown here. */
    public void func_242111_a(RegistryKey<World> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        respawnDimension = dimension;
        respawnPosition = pos;
    }

    public RegistryKey<World> func_241141_L_() {
        return respawnDimension;
    }

    public BlockPos func_241140_K_() {
        return respawnPosition;
    }
}
