// Stand-in for Forge's set of chunk render types.
package net.minecraftforge.client;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.RenderType;

public final class ChunkRenderTypeSet {
    private final Set<RenderType> types;

    private ChunkRenderTypeSet(Collection<RenderType> types) {
        this.types = new LinkedHashSet<>(types);
    }

    /**
     * Accepts any render type; Forge rejects one that is not a chunk layer.
     */
    public static ChunkRenderTypeSet of(RenderType... types) {
        return new ChunkRenderTypeSet(List.of(types));
    }

    public static ChunkRenderTypeSet union(Collection<ChunkRenderTypeSet> sets) {
        Set<RenderType> all = new LinkedHashSet<>();
        sets.forEach(set -> all.addAll(set.types));
        return new ChunkRenderTypeSet(all);
    }

    public boolean contains(RenderType type) {
        return types.contains(type);
    }
}
