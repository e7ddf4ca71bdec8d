// Stand-in for Forge (not rebuilt): events about a block in a world (broken by a player, placed by an entity).
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final IWorld world;

    public BlockEvent(IWorld world, BlockPos pos, BlockState state) {
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Posted before a player breaks a block; the experience it drops starts at 0 (the host sets it for blocks that drop some). */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;
        private int exp;

        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }

        public int getExpToDrop() {
            return exp;
        }

        public void setExpToDrop(int exp) {
            this.exp = exp;
        }
    }

    /** Posted when an entity places a block; cancelled, the placement is undone. */
    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(BlockSnapshot blockSnapshot, BlockState placedAgainst, Entity entity) {
            super(blockSnapshot.getWorld(), blockSnapshot.getPos(), blockSnapshot.getCurrentBlock());
        }
    }
}
