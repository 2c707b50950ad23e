// Stand-in for Minecraft's BlockPlaceContext: where a block is placed and which face was clicked.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;

public class BlockPlaceContext {
    private final ServerLevel level;
    private final BlockPos pos;
    private final Direction face;

    public BlockPlaceContext(ServerLevel level, BlockPos pos, Direction face) {
        this.level = level;
        this.pos = pos;
        this.face = face;
    }

    public Direction m_43719_() {
        return face;
    }

    public ServerLevel m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }
}
