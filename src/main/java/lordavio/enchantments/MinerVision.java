/*
 * Defines a one-level helmet enchantment that places or refreshes light-source blocks where the
 * wearer looks. At each player-tick start with the enchantment on the head item, onPlayerUpdate
 * calls createLight at the distance in the static range field and then at steps of 5 closer.
 * createLight ray-traces to the targeted block and walks back toward the player for up to five
 * steps, looking for an existing light tile or an air position. It then resets that tile's
 * ticksExisted or places the light block there.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lordavio.init.Enchants;

public class MinerVision extends Enchantment {
    public MinerVision() {
        super(Rarity.RARE, EnchantmentType.ARMOR_HEAD, new EquipmentSlotType[]{EquipmentSlotType.HEAD});
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    public boolean func_185261_e(){
        return false;
    }
    @Override
    public boolean func_230309_h_(){
        return true;
    }

    @SubscribeEvent
    public void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        // The level is read in both tick phases, but only the START check below uses it.
        int level = EnchantmentHelper.func_77506_a(Enchants.MINER_VISION.get(), player.func_184582_a(EquipmentSlotType.HEAD));

        if (event.phase == TickEvent.Phase.START && level > 0) {

            createLight(player, range);
            // With range 5 the loop runs once, so lights are tried at distances 5 and 0; a range
            // of 12 would give 12, 7 and 2.
            int lightNumber = range/5;
            int lightRange = range;
            for(int i = 0; i<lightNumber; i++){
                lightRange = lightRange - 5;
                createLight(player, lightRange);
            }
        }

    }

    protected BlockPos lookingAt(PlayerEntity player, int range)
    {
        return ((BlockRayTraceResult) player.func_213324_a(range, 0.0F, false)).func_216350_a();
    }

    public static Direction calcNormalSide(Vector3d normal)
    {
        return Direction.func_210769_a(normal.field_72450_a, normal.field_72448_b, normal.field_72449_c);
    }

    private void createLight(PlayerEntity player, int lookingRange){

        IWorld world = player.field_70170_p;
        // Each coordinate comes from its own lookingAt call, so the ray is traced three times per
        // light.
        int x = lookingAt(player, lookingRange).func_177958_n();
        int y = lookingAt(player, lookingRange).func_177956_o();
        int z = lookingAt(player, lookingRange).func_177952_p();
        boolean createLight = false;

        // Step from the targeted block towards the player until an existing light or an air block is found
        for(int i = 0; i<5; i++){
            TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));

            if(tile instanceof TileEntityLightSource){
                createLight = true;
                break;
            }
            if(!world.func_175623_d(new BlockPos(x, y, z))){
                int pX = (int) player.func_213303_ch().field_72450_a;
                int pY = (int) player.func_213303_ch().field_72448_b;
                int pZ = (int) player.func_213303_ch().field_72449_c;

                // Each axis moves one block toward the player's position cast to int, so a step
                // can be diagonal; an axis already equal to the player's stays put.
                if(pX > x){
                    x++;
                } else if(pX < x){
                    x--;
                }
                if(pY > y){
                    y++;
                } else if(pY < y){
                    y--;
                }
                if(pZ > z){
                    z++;
                } else if(pZ < z){
                    z--;
                }
            }
            // This is checked after the step, so a solid start can succeed on the first pass once
            // it has moved onto air. If five passes find neither a light nor air, nothing is
            // placed.
            if(world.func_175623_d(new BlockPos(x, y, z))){
                createLight = true;
                break;
            }
        }
        if(createLight) {
            TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
            if (tile instanceof TileEntityLightSource) {
                ((TileEntityLightSource) tile).ticksExisted = 0;
            } else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Enchants.lightSource.get()) {
                world.func_180501_a(new BlockPos(x, y, z), Enchants.lightSource.get().func_176223_P(), 3);
            }
        }
    }

    /**
     * This value is shared by every instance; onPlayerUpdate derives both the first distance and
     * the number of extra lights from it.
     */
    static int range = 5;
}
