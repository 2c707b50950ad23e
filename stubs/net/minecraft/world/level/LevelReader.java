// Stand-in for Minecraft's LevelReader: a block reader that knows which positions are loaded.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean m_46805_(BlockPos pos);
}
