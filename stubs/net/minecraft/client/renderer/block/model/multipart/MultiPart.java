// Stand-in for Minecraft's multipart block model: selectors over a block's state definition.
package net.minecraft.client.renderer.block.model.multipart;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.MultiPartBakedModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class MultiPart implements UnbakedModel {
    private final StateDefinition<Block, BlockState> f_111962_;
    private final List<Selector> selectors;

    public MultiPart(StateDefinition<Block, BlockState> definition, List<Selector> selectors) {
        this.f_111962_ = definition;
        this.selectors = selectors;
    }

    public List<Selector> m_111967_() {
        return selectors;
    }

    @Override
    public BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> sprites, ModelState state, ResourceLocation location) {
        Map<Predicate<BlockState>, BakedModel> parts = new LinkedHashMap<>();
        for (Selector selector : selectors) {
            // Minecraft leaves out a selector whose model bakes to null; this stub keeps it,
            // putting null into the map.
            parts.put(selector.getPredicate(f_111962_), selector.m_112020_().m_7611_(baker, sprites, state, location));
        }
        return new MultiPartBakedModel(parts);
    }
}
