// Stand-in for Minecraft's model manager. Its plain rule: a section re-renders when the block at a position changes.
package net.minecraft.client.resources.model;

import net.minecraft.world.level.block.state.BlockState;

public class ModelManager {
    public boolean requiresRender(BlockState previous, BlockState next) {
        return previous.m_60734_() != next.m_60734_();
    }
}
