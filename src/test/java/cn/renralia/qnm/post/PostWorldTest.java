/*
 * Checks the wood post in a test level. Placement reads the clicked face's axis and any water at
 * the spot. Neighbour updates return the same state and schedule a water tick only when
 * waterlogged. The outline reaches toward connected, loaded neighbours and along the post's axis,
 * and solidity follows forced properties or else the Y axis. A side flip reroutes only the mobs
 * whose path crosses that post.
 */
package cn.renralia.qnm.post;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.violetmoon.quark.content.building.block.WoodPostBlock;
import org.violetmoon.zeta.module.ZetaModule;

class PostWorldTest {
    private static final WoodPostBlock POST = post("oak", BlockBehaviour.Properties.of());
    private static final BlockState Y_POST = POST.m_49966_();
    private static final BlockState X_POST = Y_POST.m_61124_(WoodPostBlock.AXIS, Direction.Axis.X);
    private static final Block CHAIN = new ChainBlock(BlockBehaviour.Properties.of());
    private static final Block LANTERN = new LanternBlock(BlockBehaviour.Properties.of());
    private static final Block SIGN = new CeilingHangingSignBlock(BlockBehaviour.Properties.of());

    /**
     * Registers a fence named after the wood with the given properties and builds an unprefixed
     * post on it; the solidity test depends on those properties carrying over.
     */
    private static WoodPostBlock post(String wood, BlockBehaviour.Properties properties) {
        Block fence = new Block(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", wood + "_fence"), fence);
        return new WoodPostBlock(new ZetaModule(), fence, "");
    }

    private static BlockState chain(Direction.Axis axis) {
        return CHAIN.m_49966_().m_61124_(BlockStateProperties.f_61365_, axis);
    }

    /**
     * Bounds in sixteenths, indexed by axis ordinal: minX, minY, minZ, then maxX, maxY, maxZ; a
     * shape spanning 0.375 to 1 on X gives 6 and 16.
     */
    private static double[] sixteenths(VoxelShape shape) {
        double[] extent = new double[6];
        for (Direction.Axis axis : Direction.Axis.values()) {
            extent[axis.ordinal()] = shape.min(axis) * 16;
            extent[3 + axis.ordinal()] = shape.max(axis) * 16;
        }
        return extent;
    }

    @Test
    void placementTakesTheClickedFacesAxisAndTheWaterThere() {
        ServerLevel level = new ServerLevel();
        BlockPos wet = new BlockPos(1, 64, 0);
        level.setBlock(wet, Blocks.WATER.m_49966_());

        BlockState up = POST.getStateForPlacement(new BlockPlaceContext(level, new BlockPos(0, 64, 0), Direction.UP));
        // Clicking the east face at the water block (1, 64, 0) should give a waterlogged X post;
        // the up click on dry (0, 64, 0) should give a dry Y post.
        BlockState east = POST.getStateForPlacement(new BlockPlaceContext(level, wet, Direction.EAST));
        assertEquals(Direction.Axis.Y, up.m_61143_(WoodPostBlock.AXIS));
        assertFalse(up.m_61143_(WoodPostBlock.WATERLOGGED));
        assertEquals(Direction.Axis.X, east.m_61143_(WoodPostBlock.AXIS));
        assertTrue(east.m_61143_(WoodPostBlock.WATERLOGGED));
    }

    @Test
    void neighbourUpdateKeepsTheStateAndTicksWaterOnlyWhenWaterlogged() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockPos above = pos.m_121945_(Direction.UP);
        BlockState wet = Y_POST.m_61124_(WoodPostBlock.WATERLOGGED, true);

        // The very same state comes back, and a dry post schedules nothing.
        assertSame(Y_POST, POST.m_7417_(Y_POST, Direction.UP, chain(Direction.Axis.Y), level, pos, above));
        assertTrue(level.scheduledTicks.isEmpty());
        assertSame(wet, POST.m_7417_(wet, Direction.UP, chain(Direction.Axis.Y), level, pos, above));
        // A waterlogged post schedules exactly one water tick at its own position, with delay 5.
        assertEquals(List.of(new ServerLevel.ScheduledTick(pos, Fluids.f_76193_, 5)), level.scheduledTicks);
    }

    @Test
    void shapeReachesTowardConnectedLoadedNeighboursAndAlongItsAxis() {
        ServerLevel level = new ServerLevel();
        // At (15, 64, 15) the post sits in a chunk corner, so its south neighbour at z = 16 lies
        // in chunk (0, 1).
        BlockPos pos = new BlockPos(15, 64, 15);
        level.setBlock(pos.m_121945_(Direction.EAST), chain(Direction.Axis.X));
        level.setBlock(pos.m_121945_(Direction.WEST), chain(Direction.Axis.Z));
        level.setBlock(pos.m_121945_(Direction.NORTH), Y_POST.m_61124_(WoodPostBlock.AXIS, Direction.Axis.Z));
        level.setBlock(pos.m_121945_(Direction.SOUTH), chain(Direction.Axis.Z));
        // The body is 6 to 10 across and full height along Y. The east X chain pushes max X to 16,
        // the north Z post pulls min Z to 0, and the south Z chain pushes max Z to 16. The west Z
        // chain runs across that side and adds nothing.
        assertArrayEquals(new double[] { 6, 0, 0, 16, 16, 16 }, sixteenths(POST.getShape(Y_POST, level, pos, null)));
        level.unloadChunk(0, 1);
        // With chunk (0, 1) unloaded the south neighbour no longer counts, so max Z falls back to
        // 10.
        assertArrayEquals(new double[] { 6, 0, 0, 16, 16, 10 }, sixteenths(POST.getShape(Y_POST, level, pos, null)));

        BlockPos post = new BlockPos(0, 64, 0);
        BlockPos below = post.m_121945_(Direction.DOWN);
        // A hanging lantern, or a hanging sign's default state, below an X post pulls min Y down
        // to 0.
        for (BlockState hanging : List.of(LANTERN.m_49966_().m_61124_(LanternBlock.f_153459_, true), SIGN.m_49966_())) {
            level.setBlock(below, hanging);
            assertArrayEquals(new double[] { 0, 0, 6, 16, 10, 10 }, sixteenths(POST.getShape(X_POST, level, post, null)));
        }
        level.setBlock(below, LANTERN.m_49966_());
        // A standing lantern does not connect: the bare X post is full length on X and 6 to 10 on
        // Y and Z.
        assertArrayEquals(new double[] { 0, 6, 6, 16, 10, 10 }, sixteenths(POST.getShape(X_POST, level, post, null)));
    }

    @Test
    void solidityComesFromForcedPropertiesElseTheYAxis() {
        // Unforced, solidity follows the axis; forceSolidOn and forceSolidOff on the fence
        // override it for every state of the post built from it.
        assertTrue(Y_POST.isSolid());
        assertFalse(X_POST.isSolid());
        post("birch", BlockBehaviour.Properties.of().forceSolidOn()).m_49965_().m_61056_().forEach(state -> assertTrue(state.isSolid()));
        post("jungle", BlockBehaviour.Properties.of().forceSolidOff()).m_49965_().m_61056_().forEach(state -> assertFalse(state.isSolid()));
    }

    @Test
    void mobsWhosePathPassesAPostWhoseSideFlippedRecomputeOnce() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, Y_POST);
        PathNavigation passing = new PathNavigation(List.of(new BlockPos(-1, 64, 0), pos, new BlockPos(1, 64, 1)));
        PathNavigation elsewhere = new PathNavigation(List.of(new BlockPos(5, 64, 5)));
        level.addFreshEntity(new Mob(passing));
        level.addFreshEntity(new Mob(elsewhere));

        // An east chain flips that side of the Y post, so only the mob whose path passes through
        // it recomputes, once.
        level.setBlock(pos.m_121945_(Direction.EAST), chain(Direction.Axis.X));
        assertEquals(1, passing.recomputations);
        assertEquals(0, elsewhere.recomputations);
        // A post in place of the chain keeps east connected, and a chain above lies along the
        // post's own axis, so no side flips and the count stays at 1.
        level.setBlock(pos.m_121945_(Direction.EAST), X_POST);
        level.setBlock(pos.m_121945_(Direction.UP), chain(Direction.Axis.Y));
        assertEquals(1, passing.recomputations);
    }
}
