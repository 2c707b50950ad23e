/*
 * Takes over MultiPart baking when PostConnections.isCompact accepts the block behind f_111962_,
 * producing a DynamicPostModel instead of the usual multipart model. Each selector from
 * m_111967_() is baked through m_112020_().m_7611_. Its condition, read through SelectorAccessor,
 * is compiled against f_111962_ into a PostCondition that stays paired with the baked part. Blocks
 * that are not compact return before touching the callback, so the original bake runs for them.
 */
package cn.renralia.qnm.mixin.client;

import cn.renralia.qnm.client.DynamicPostModel;
import cn.renralia.qnm.client.PostCondition;
import cn.renralia.qnm.post.PostConnections;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.block.model.multipart.MultiPart;
import net.minecraft.client.renderer.block.model.multipart.Selector;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPart.class)
public abstract class MultiPartMixin {
    @Shadow(remap = true)
    @Final
    private StateDefinition<Block, BlockState> f_111962_;

    @Shadow(remap = true)
    public abstract List<Selector> m_111967_();

    @Inject(method = "bake", at = @At("HEAD"), cancellable = true, remap = true)
    private void qnm$bakeDynamicPost(ModelBaker baker, Function<Material, TextureAtlasSprite> sprites,
                                     ModelState transform, ResourceLocation location,
                                     CallbackInfoReturnable<BakedModel> cir) {
        // isCompact accepts only WoodPostBlock instances with exactly the axis and waterlogged
        // properties.
        if (!PostConnections.isCompact(this.f_111962_.m_61091_())) {
            return;
        }

        List<DynamicPostModel.Part> parts = new ArrayList<>();
        for (Selector selector : this.m_111967_()) {
            BakedModel model = selector.m_112020_().m_7611_(baker, sprites, transform, location);
            // Selectors whose bake yields null are skipped, leaving parts in m_111967_() order.
            if (model != null) {
                parts.add(new DynamicPostModel.Part(
                    PostCondition.compile(((SelectorAccessor) selector).qnm$condition(), this.f_111962_), model));
            }
        }

        // Past this point the return value is always set, so the original bake never runs for
        // compact posts. With no surviving parts the result is null rather than an empty
        // DynamicPostModel.
        cir.setReturnValue(parts.isEmpty() ? null : new DynamicPostModel(parts));
    }
}
