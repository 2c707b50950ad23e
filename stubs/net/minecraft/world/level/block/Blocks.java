// Stand-in for Minecraft's block list: the two blocks the host itself needs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of());
    public static final Block WATER = new Block(BlockBehaviour.Properties.of());

    private Blocks() {
    }
}
