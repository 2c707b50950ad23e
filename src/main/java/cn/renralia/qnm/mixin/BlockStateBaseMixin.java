/*
 * For states whose block implements PostBlockExtension, the solidity calculation is replaced with
 * that block's qnm$legacySolid answer and the vanilla computation is cancelled at its head. States
 * of all other blocks are computed as before.
 */
package cn.renralia.qnm.mixin;

import cn.renralia.qnm.post.PostBlockExtension;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockStateBaseMixin {
    @Shadow(remap = true)
    protected abstract BlockState m_7160_();

    @Inject(method = "calculateSolid", at = @At("HEAD"), cancellable = true, remap = true)
    private void qnm$stableMaterialPredicate(CallbackInfoReturnable<Boolean> cir) {
        BlockState state = this.m_7160_();
        // The check is on the block type of the state from m_7160_, so every post state gets the
        // override whatever its axis.
        if (state.m_60734_() instanceof PostBlockExtension post) {
            cir.setReturnValue(post.qnm$legacySolid(state));
        }
    }
}
