// Stand-in for Minecraft (not rebuilt): a world: block states (air where unset), tile entities, entities, time.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;

public abstract class World implements IWorld {
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final RegistryKey<World> dimension;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();
    protected long gameTime;
    protected long dayTime;

    protected World(RegistryKey<World> dimension, boolean isRemote) {
        this.dimension = dimension;
        this.field_72995_K = isRemote;
    }

    public abstract ITickList<Block> func_205220_G_();

    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    @Override
    public Random func_201674_k() {
        return field_73012_v;
    }

    public RecipeManager func_199532_z() {
        return recipeManager;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public void func_241114_a_(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Night is from tick 13000 to 23000 of each 24000-tick day. */
    public boolean func_226690_K_() {
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /** Sets the state; a changed block loses its tile entity and gets the new block's, if it has one. */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.func_185334_h();
        Block old = func_180495_p(key).func_177230_c();
        blocks.put(key, state);
        Block block = state.func_177230_c();
        if (old != block) {
            tileEntities.remove(key);
            if (block.hasTileEntity(state)) {
                TileEntity tileEntity = block.createTileEntity(state, this);
                tileEntity.func_226984_a_(this, key);
                tileEntities.put(key, tileEntity);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175713_t(BlockPos pos) {
        tileEntities.remove(pos);
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    /** No block is protected here. */
    public boolean func_175660_a(PlayerEntity player, BlockPos pos) {
        return true;
    }

    /** Plays a sound to players nearby; there is no one to hear it here. */
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    /** The entities (other than the one given) whose position lies in the box. */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.field_70128_L && box.func_72318_a(entity.func_213303_ch())) {
                found.add(entity);
            }
        }
        return found;
    }

    /** Whether the state can be placed at pos without a living entity standing in that block. */
    public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity && !entity.field_70128_L && new BlockPos(entity.func_213303_ch()).equals(pos)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first block the ray enters that stops it (any non-air block without fluid, or a fluid the mode
     * takes); a miss at the end if none. Blocks are whole cubes here; the side hit is not kept.
     */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d start = context.start;
        double dx = context.end.field_72450_a - start.field_72450_a;
        double dy = context.end.field_72448_b - start.field_72448_b;
        double dz = context.end.field_72449_c - start.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.05D);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0.0D : (double) i / steps;
            Vector3d point = new Vector3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
            BlockPos pos = new BlockPos(point);
            if (stopsRay(context, pos)) {
                return new BlockRayTraceResult(point, null, pos, false);
            }
        }
        return BlockRayTraceResult.func_216352_a(context.end, null, new BlockPos(context.end));
    }

    private boolean stopsRay(RayTraceContext context, BlockPos pos) {
        FluidState fluid = func_204610_c(pos);
        if (fluid.func_206888_e()) {
            return !func_175623_d(pos);
        }
        return context.fluidMode == RayTraceContext.FluidMode.ANY
                || context.fluidMode == RayTraceContext.FluidMode.SOURCE_ONLY && fluid.func_206889_d();
    }
}
