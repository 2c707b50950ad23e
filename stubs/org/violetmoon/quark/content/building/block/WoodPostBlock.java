// Stand-in for Quark's wood post: the full layout (axis, waterlogged and a connection per side), which qnm's mixins
// cut down; its own placement, neighbour update and shape are plain.
package org.violetmoon.quark.content.building.block;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.violetmoon.quark.base.util.BlockPropertyUtil;
import org.violetmoon.zeta.block.ZetaBlock;
import org.violetmoon.zeta.module.ZetaModule;

public class WoodPostBlock extends ZetaBlock {
    public static final Property<Direction.Axis> AXIS = BlockStateProperties.f_61365_;
    public static final Property<Boolean> WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final List<Property<Connection>> CONNECTIONS = Arrays.stream(Direction.values())
            .map(side -> new Property<>("connect_" + side.name().toLowerCase(Locale.ROOT), Connection.values())).toList();

    public enum Connection {
        NONE, CHAIN, OTHER_POST
    }

    public WoodPostBlock(ZetaModule module, Block parent, String prefix) {
        super(prefix + ForgeRegistries.BLOCKS.getKey(parent).path().replace("_fence", "_post"), module,
                BlockPropertyUtil.copyPropertySafe(parent));
        BlockState state = m_49966_().m_61124_(WATERLOGGED, false).m_61124_(AXIS, Direction.Axis.Y);
        for (Property<Connection> connection : CONNECTIONS) state = state.m_61124_(connection, Connection.NONE);
        registerDefaultState(state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS, WATERLOGGED);
        CONNECTIONS.forEach(builder::m_61104_);
    }

    /**
     * Ignores the context and gives the default state, unlike Quark, which takes the axis from the
     * clicked face and waterlogging from the fluid there.
     */
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return m_49966_();
    }

    /**
     * Returns the state unchanged, where Quark recomputes the side connections.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /**
     * One upright shape for every axis, where Quark picks the shape by axis.
     */
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(6, 0, 6, 10, 16, 10);
    }
}
