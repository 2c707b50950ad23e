/*
 * Classifies each of a WoodPostBlock's six neighbors as NONE, CHAIN or OTHER_POST and turns the
 * result into either a base-3 pattern code or a VoxelShape. type judges one neighbor from its
 * block class and properties. read wraps type with blockStateIfLoaded, so unloaded positions count
 * as NONE. pattern packs six reads into one int and digit unpacks one side. shape builds a 6-bit
 * mask of the post's own axis plus connected sides and indexes a 64-entry table precomputed at
 * class load.
 */
package cn.renralia.qnm.post;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.violetmoon.quark.content.building.block.WoodPostBlock;

public final class PostConnections {
    public static final int NONE = 0;
    public static final int CHAIN = 1;
    public static final int OTHER_POST = 2;
    /**
     * 3^6 = 729 codes, one base-3 digit per Direction, so pattern returns values in 0..728.
     */
    public static final int PATTERN_COUNT = 3 * 3 * 3 * 3 * 3 * 3;

    private static final Direction[] DIRECTIONS = Direction.values();
    /**
     * POWERS[i] is 3^i and is indexed by Direction.ordinal(), so the values() order fixes each
     * side's digit position.
     */
    private static final int[] POWERS = { 1, 3, 9, 27, 81, 243 };
    private static final VoxelShape[] SHAPES = buildShapes();

    private PostConnections() {
    }

    public static boolean isCompact(Block block) {
        if (!(block instanceof WoodPostBlock)) {
            return false;
        }
        StateDefinition<Block, BlockState> definition = block.m_49965_();
        // Any extra property makes the block non-compact. axis and waterlogged must be the very
        // WoodPostBlock.AXIS and WATERLOGGED instances, and m_61056_() must have size 6.
        return definition.m_61092_().size() == 2
            && definition.m_61081_("axis") == WoodPostBlock.AXIS
            && definition.m_61081_("waterlogged") == WoodPostBlock.WATERLOGGED
            && definition.m_61056_().size() == 6;
    }

    /**
     * Checks the block class only; type does the property checks that decide an actual connection.
     */
    public static boolean mayConnect(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof ChainBlock
            || block instanceof WoodPostBlock
            || block instanceof LanternBlock
            || block instanceof CeilingHangingSignBlock;
    }

    public static int type(BlockState neighbor, Direction side) {
        Block block = neighbor.m_60734_();
        // A chain counts only when its f_61365_ value equals side's axis, i.e. it runs toward this
        // post.
        if (block instanceof ChainBlock
            && neighbor.m_61143_(BlockStateProperties.f_61365_) == side.m_122434_()) {
            return CHAIN;
        }
        // Below the post, a lantern whose f_153459_ is true or any CeilingHangingSignBlock counts
        // as CHAIN; on other sides these fall through to NONE.
        if (side == Direction.DOWN
            && ((block instanceof LanternBlock && neighbor.m_61143_(LanternBlock.f_153459_))
            || block instanceof CeilingHangingSignBlock)) {
            return CHAIN;
        }
        // A neighboring post connects only along side's axis: a Y-axis post above gives
        // OTHER_POST, an X-axis post above gives NONE.
        return block instanceof WoodPostBlock
            && neighbor.m_61143_(WoodPostBlock.AXIS) == side.m_122434_()
            ? OTHER_POST : NONE;
    }

    @Nullable
    public static BlockState blockStateIfLoaded(BlockGetter view, BlockPos pos) {
        if (view instanceof ServerLevel level) {
            // >> 4 turns block x and z into chunk coordinates, e.g. x = 35 gives 2 and x = -1
            // gives -1. A null chunk yields null.
            LevelChunk chunk = level.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
            return chunk == null ? null : chunk.m_8055_(pos);
        }
        // Non-server readers return null when m_46805_(pos) is false; plain BlockGetters without
        // that check read directly.
        if (view instanceof LevelReader reader && !reader.m_46805_(pos)) {
            return null;
        }
        return view.m_8055_(pos);
    }

    private static int read(BlockGetter view, BlockPos pos, Direction side) {
        BlockState neighbor = blockStateIfLoaded(view, pos);
        // Unloaded neighbors count as NONE, so a post at the edge of loaded terrain shows no
        // connection on that side.
        return neighbor == null ? NONE : type(neighbor, side);
    }

    // Encodes the connection type of each side as one base-3 digit.
    public static int pattern(BlockGetter view, BlockPos pos) {
        int code = 0;
        BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();
        for (Direction side : DIRECTIONS) {
            neighbor.m_122159_(pos, side);
            // Example: CHAIN below (DOWN, ordinal 0) and OTHER_POST above (UP, ordinal 1) give 1*1
            // + 2*3 = 7.
            code += read(view, neighbor, side) * POWERS[side.ordinal()];
        }
        return code;
    }

    public static int digit(int pattern, int side) {
        // Inverse of pattern for one ordinal: pattern 7, side 1 gives 7/3 % 3 = 2 (OTHER_POST),
        // side 0 gives 1 (CHAIN).
        return pattern / POWERS[side] % 3;
    }

    public static VoxelShape shape(BlockState state, BlockGetter view, BlockPos pos) {
        Direction.Axis axis = state.m_61143_(WoodPostBlock.AXIS);
        int mask = 0;
        BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();
        for (Direction side : DIRECTIONS) {
            // Both ends along the post's own axis are always set whatever sits there; only the
            // four other sides are read.
            if (side.m_122434_() == axis) {
                mask |= 1 << side.ordinal();
            } else {
                neighbor.m_122159_(pos, side);
                if (read(view, neighbor, side) != NONE) {
                    mask |= 1 << side.ordinal();
                }
            }
        }
        // Example: a Y-axis post with a chain to the north sets bits 0, 1 and 2, so mask 7 picks
        // the centre plus down, up and north arms.
        return SHAPES[mask];
    }

    private static VoxelShape[] buildShapes() {
        // arms[i] stretches the 6..10 centre box to the face of the Direction with ordinal i, in
        // DOWN, UP, NORTH, SOUTH, WEST, EAST order.
        VoxelShape[] arms = {
            Block.m_49796_(6, 0, 6, 10, 10, 10),
            Block.m_49796_(6, 6, 6, 10, 16, 10),
            Block.m_49796_(6, 6, 0, 10, 10, 10),
            Block.m_49796_(6, 6, 6, 10, 10, 16),
            Block.m_49796_(0, 6, 6, 10, 10, 10),
            Block.m_49796_(6, 6, 6, 16, 10, 10)
        };
        VoxelShape[] shapes = new VoxelShape[1 << 6];
        shapes[0] = Block.m_49796_(6, 6, 6, 10, 10, 10);
        for (int mask = 1; mask < shapes.length; mask++) {
            // mask & (mask - 1) clears the lowest set bit, giving a smaller, already built entry
            // that is joined with that bit's arm. For example, mask 6 becomes shapes[4] with
            // arms[1].
            int bit = Integer.numberOfTrailingZeros(mask);
            shapes[mask] = Shapes.m_83110_(shapes[mask & (mask - 1)], arms[bit]);
        }
        return shapes;
    }
}
