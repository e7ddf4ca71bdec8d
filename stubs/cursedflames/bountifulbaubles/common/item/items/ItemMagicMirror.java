// Replacement for Bountiful Baubles, which no registry serves: the magic mirror's teleport home.
package cursedflames.bountifulbaubles.common.item.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ItemMagicMirror {
    /**
     * Moves the player to its respawn point if that lies in this world, else to the world's spawn.
     * The stand-in host has no server to reach another dimension's world through.
     */
    public static void teleportPlayerToSpawn(World world, PlayerEntity player) {
        if (!(player instanceof ServerPlayerEntity) || !(world instanceof ServerWorld)) {
            return;
        }
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
        BlockPos pos = serverPlayer.func_241140_K_();
        if (pos == null || serverPlayer.func_241141_L_() != world.func_234923_W_()) {
            pos = ((ServerWorld) world).func_241135_u_();
        }
        player.func_70634_a(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
    }
}
