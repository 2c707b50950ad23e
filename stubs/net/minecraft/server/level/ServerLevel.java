// Stand-in for Minecraft's ServerLevel: block states kept in chunks, fluids, scheduled ticks and navigating mobs.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class ServerLevel implements LevelAccessor, BlockAndTintGetter {
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final Set<Mob> f_143246_ = new HashSet<>();
    private volatile boolean f_200893_;

    public record ScheduledTick(BlockPos pos, Fluid fluid, int delay) {
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    private LevelChunk chunk(BlockPos pos) {
        return chunkSource.m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        LevelChunk chunk = chunk(pos);
        // A position in an unloaded chunk reads as air here; the game's server level loads or
        // generates that chunk instead.
        return chunk == null ? Blocks.AIR.m_49966_() : chunk.m_8055_(pos);
    }

    @Override
    public boolean m_46805_(BlockPos pos) {
        return chunk(pos) != null;
    }

    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        // Only water is found here, from the block being water or waterlogged; the game reads the
        // fluid state stored in the chunk.
        boolean water = state.m_60734_() == Blocks.WATER
                || state.hasProperty(BlockStateProperties.WATERLOGGED) && state.m_61143_(BlockStateProperties.WATERLOGGED);
        return new FluidState(water ? Fluids.f_76193_ : Fluids.EMPTY);
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, fluid, delay));
    }

    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        chunkSource.chunks.computeIfAbsent(ServerChunkCache.key(pos.m_123341_() >> 4, pos.m_123343_() >> 4), key -> new LevelChunk())
                .setBlockState(pos, state);
        sendBlockUpdated(pos, old, state, 3);
    }

    public void unloadChunk(int chunkX, int chunkZ) {
        chunkSource.chunks.remove(ServerChunkCache.key(chunkX, chunkZ));
    }

    public void addFreshEntity(Mob mob) {
        f_143246_.add(mob);
    }

    // The game tells the players watching this position; the stand-in has none.
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState current, int flags) {
    }
}
