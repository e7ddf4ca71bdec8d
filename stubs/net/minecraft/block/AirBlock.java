// Stand-in for Minecraft (not rebuilt): a block that is air.
package net.minecraft.block;

public class AirBlock extends Block {
    protected AirBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
