/*
 * Client multipart model for wood posts whose connection pattern comes from neighbours instead of
 * block state properties. getModelData asks PostConnections for the pattern, stores it under
 * CONNECTIONS and collects per-part child data. getQuads and getRenderTypes read that number back
 * and include only the parts whose PostCondition accepts the state and pattern. The wrapped
 * original model is the first part's model.
 */
package cn.renralia.qnm.client;

import cn.renralia.qnm.post.PostConnections;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;
import net.minecraftforge.client.model.data.MultipartModelData;
import net.minecraftforge.common.util.ConcatenatedListView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DynamicPostModel extends BakedModelWrapper<BakedModel> {
    /**
     * Must stay declared before PATTERNS, because static initializers run in order and
     * createPatterns reads this property.
     */
    private static final ModelProperty<Integer> CONNECTIONS = new ModelProperty<>();
    private static final ModelData[] PATTERNS = createPatterns();

    /**
     * Immutable copy, and quads are concatenated in this order.
     */
    private final List<Part> parts;

    /**
     * Requires at least one part: parts.get(0) throws on an empty list, and List.copyOf rejects
     * null entries.
     */
    public DynamicPostModel(List<Part> parts) {
        super(parts.get(0).model());
        this.parts = List.copyOf(parts);
    }

    /**
     * Builds one ModelData per pattern 0..728. When the incoming data is ModelData.EMPTY,
     * getModelData indexes this array instead of building new data on every call.
     */
    private static ModelData[] createPatterns() {
        // 3^6 connection patterns, one base-3 digit per direction
        ModelData[] patterns = new ModelData[PostConnections.PATTERN_COUNT];
        for (int i = 0; i < patterns.length; i++) {
            patterns[i] = ModelData.builder().with(CONNECTIONS, i).build();
        }
        return patterns;
    }

    /**
     * Data without CONNECTIONS, such as data never passed through getModelData, reads as pattern
     * 0, which is also the pattern m_213637_ renders.
     */
    private static int pattern(ModelData data) {
        Integer pattern = data.get(CONNECTIONS);
        return pattern == null ? 0 : pattern;
    }

    @Override
    public @NotNull ModelData getModelData(@NotNull BlockAndTintGetter level, @NotNull BlockPos pos,
            @NotNull BlockState state, @NotNull ModelData data) {
        int pattern = PostConnections.pattern(level, pos);
        // PATTERNS[pattern] relies on PostConnections.pattern staying within 0..728, and any other
        // value throws ArrayIndexOutOfBoundsException. Non-empty incoming data is derived instead,
        // so its existing properties are kept.
        ModelData combined = data == ModelData.EMPTY
                ? PATTERNS[pattern]
                : data.derive().with(CONNECTIONS, pattern).build();

        MultipartModelData.Builder children = null;
        for (Part part : this.parts) {
            if (!part.condition().test(state, pattern)) continue;

            ModelData input = MultipartModelData.resolve(combined, part.model());
            ModelData updated = part.model().getModelData(level, pos, state, input);
            // Identity comparison: a part that returns exactly combined adds nothing. If no part
            // adds anything, combined is returned without a MultipartModelData entry.
            if (updated != combined) {
                if (children == null) children = MultipartModelData.builder();
                children.with(part.model(), updated);
            }
        }

        return children == null
                ? combined
                : combined.derive().with(MultipartModelData.PROPERTY, children.build()).build();
    }

    @Override
    public @NotNull List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, @NotNull RandomSource random) {
        // This overload carries no model data, so it renders pattern 0 with all render types.
        return getQuads(state, side, random, PATTERNS[0], null);
    }

    @Override
    public @NotNull List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @NotNull RandomSource random,
            @NotNull ModelData data, @Nullable RenderType renderType) {
        // With no state, no condition can be tested, so the wrapped first-part model answers
        // alone.
        if (state == null) return this.originalModel.getQuads(null, side, random, data, renderType);

        int pattern = pattern(data);
        List<List<BakedQuad>> groups = new ArrayList<>(7);
        // One seed is drawn from the caller's random, and m_188584_(seed) is reapplied to
        // partRandom before each use. Each part's render-type check and quad request therefore
        // start from the same seed, not from wherever earlier parts left the generator.
        long seed = random.m_188505_();
        RandomSource partRandom = RandomSource.m_216335_(seed);

        for (Part part : this.parts) {
            if (!part.condition().test(state, pattern)) continue;

            ModelData input = MultipartModelData.resolve(data, part.model());
            partRandom.m_188584_(seed);
            // A null renderType lets every passing part contribute; otherwise parts whose render
            // types lack it are skipped.
            if (renderType != null && !part.model().getRenderTypes(state, partRandom, input).contains(renderType)) continue;

            partRandom.m_188584_(seed);
            groups.add(part.model().getQuads(state, side, partRandom, input, renderType));
        }

        // Joins the part lists as a view, in part order, without copying them.
        return ConcatenatedListView.of(groups);
    }

    @Override
    public @NotNull ChunkRenderTypeSet getRenderTypes(@NotNull BlockState state, @NotNull RandomSource random, @NotNull ModelData data) {
        int pattern = pattern(data);
        List<ChunkRenderTypeSet> types = new ArrayList<>();
        long seed = random.m_188505_();
        RandomSource partRandom = RandomSource.m_216335_(seed);

        for (Part part : this.parts) {
            if (!part.condition().test(state, pattern)) continue;

            partRandom.m_188584_(seed);
            types.add(part.model().getRenderTypes(state, partRandom, MultipartModelData.resolve(data, part.model())));
        }
        // The union covers passing parts only and uses the same per-part seeding as getQuads, so a
        // part excluded by the pattern adds no render type.
        return ChunkRenderTypeSet.union(types);
    }

    public record Part(PostCondition condition, BakedModel model) {}
}
