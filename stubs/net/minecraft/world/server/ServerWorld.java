// Stand-in for Minecraft (not rebuilt): the server's world; its tick runs time, due block ticks, entities and tile entities.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final List<ScheduledTick> blockTicks = new ArrayList<>();
    private BlockPos spawnPoint = new BlockPos(0, 0, 0);

    public ServerWorld(RegistryKey<World> dimension) {
        super(dimension, false);
    }

    @Override
    public ITickList<Block> func_205220_G_() {
        // Each call returns a new view over the one shared tick list, where Minecraft returns the
        // same tick list object every time.
        return new ITickList<Block>() {
            @Override
            public boolean func_205359_a(BlockPos pos, Block block) {
                return blockTicks.stream().anyMatch(tick -> tick.pos.equals(pos) && tick.block == block);
            }

            @Override
            public void func_205360_a(BlockPos pos, Block block, int delay) {
                if (!func_205359_a(pos, block)) {
                    blockTicks.add(new ScheduledTick(pos.func_185334_h(), block, gameTime + delay));
                }
            }
        };
    }

    public BlockPos func_241135_u_() {
        return spawnPoint;
    }

    /**
     * The angle is ignored in this stub, unlike Minecraft, which stores it with the spawn point.
     */
    public void func_241124_a__(BlockPos pos, float angle) {
        spawnPoint = pos;
    }

    /** One world tick: time, the block ticks now due (run if that block is still there), entities, tile entities. */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        // The hasTimeLeft argument is ignored in this stub.
        gameTime++;
        dayTime++;
        for (ScheduledTick tick : new ArrayList<>(blockTicks)) {
            if (tick.due <= gameTime) {
                blockTicks.remove(tick);
                BlockState state = func_180495_p(tick.pos);
                if (state.func_177230_c() == tick.block) {
                    tick.block.func_225534_a_(state, this, tick.pos, field_73012_v);
                }
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        entities.removeIf(entity -> entity.field_70128_L);
        for (Map.Entry<BlockPos, TileEntity> entry : new ArrayList<>(tileEntities.entrySet())) {
            if (entry.getValue() instanceof ITickableTileEntity && tileEntities.get(entry.getKey()) == entry.getValue()) {
                ((ITickableTileEntity) entry.getValue()).func_73660_a();
            }
        }
    }

    private static class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long due;

        ScheduledTick(BlockPos pos, Block block, long due) {
            this.pos = pos;
            this.block = block;
            this.due = due;
        }
    }
}
