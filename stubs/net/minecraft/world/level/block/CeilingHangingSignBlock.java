// Stand-in for Minecraft's hanging sign under a ceiling.
package net.minecraft.world.level.block;

public class CeilingHangingSignBlock extends Block {
    public CeilingHangingSignBlock(Properties properties) {
        super(properties);
    }
}
