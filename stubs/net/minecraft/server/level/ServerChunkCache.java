// Stand-in for Minecraft's ServerChunkCache: the loaded chunks of a level.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    final Map<Long, LevelChunk> chunks = new HashMap<>();

    static long key(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    }

    public LevelChunk m_7131_(int chunkX, int chunkZ) {
        return chunks.get(key(chunkX, chunkZ));
    }
}
