// Stand-in for Minecraft's baked multipart model: the parts whose predicate holds for a state.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

public class MultiPartBakedModel implements BakedModel {
    private final Map<Predicate<BlockState>, BakedModel> parts;

    public MultiPartBakedModel(Map<Predicate<BlockState>, BakedModel> parts) {
        this.parts = parts;
    }

    private List<BakedModel> passing(BlockState state) {
        return parts.entrySet().stream().filter(part -> part.getKey().test(state)).map(Map.Entry::getValue).toList();
    }

    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        List<BakedQuad> quads = new ArrayList<>();
        // Every part shares one random here; the game draws one seed and gives each part a fresh
        // random made from it.
        passing(state).forEach(model -> quads.addAll(model.m_213637_(state, side, random)));
        return quads;
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource random, ModelData data) {
        return ChunkRenderTypeSet.union(passing(state).stream().map(model -> model.getRenderTypes(state, random, data)).toList());
    }
}
