/*
 * Overrides Selector.getPredicate for state definitions whose block passes
 * PostConnections.isCompact. The selector's condition, read via SelectorAccessor, is compiled into
 * a PostCondition and wrapped as a Predicate. For other definitions nothing is set and the
 * original predicate is built.
 */
package cn.renralia.qnm.mixin.client;

import cn.renralia.qnm.client.PostCondition;
import cn.renralia.qnm.post.PostConnections;

import java.util.function.Predicate;

import net.minecraft.client.renderer.block.model.multipart.Selector;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Selector.class)
public abstract class SelectorMixin {
    @Inject(method = "getPredicate", at = @At("HEAD"), cancellable = true, remap = true)
    private void qnm$staticModelGrouping(StateDefinition<Block, BlockState> definition,
                                         CallbackInfoReturnable<Predicate<BlockState>> cir) {
        if (PostConnections.isCompact(definition.m_61091_())) {
            PostCondition compiled = PostCondition.compile(((SelectorAccessor) this).qnm$condition(), definition);
            // compiled is built once per call and shared by every test; the fixed 0 equals what
            // PostConnections.pattern returns when all six sides read NONE.
            cir.setReturnValue(state -> compiled.test(state, 0));
        }
    }
}
