/*
 * Injects at the head of ModelManager.requiresRender. When the two states are different instances
 * and either one's m_60734_() is a PostBlockExtension, the answer is forced to true; otherwise
 * nothing is set and the original method decides.
 */
package cn.renralia.qnm.mixin.client;

import cn.renralia.qnm.post.PostBlockExtension;

import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ModelManager.class)
public abstract class ModelManagerMixin {
    @Inject(method = "requiresRender", at = @At("HEAD"), cancellable = true, remap = true)
    private void qnm$dynamicModelChange(BlockState previous, BlockState next, CallbackInfoReturnable<Boolean> cir) {
        // Any state change involving a post block forces a re-render.
        if (previous != next
                && (previous.m_60734_() instanceof PostBlockExtension || next.m_60734_() instanceof PostBlockExtension)) {
            // Setting a value on this cancellable callback skips the original method body
            // entirely.
            cir.setReturnValue(true);
        }
    }
}
