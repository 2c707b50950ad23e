/*
 * Exposes Selector's condition field as qnm$condition(); MultiPartMixin and SelectorMixin cast
 * selectors to it before compiling a PostCondition.
 */
package cn.renralia.qnm.mixin.client;

import net.minecraft.client.renderer.block.model.multipart.Condition;
import net.minecraft.client.renderer.block.model.multipart.Selector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Selector.class)
public interface SelectorAccessor {
    @Accessor(value = "condition", remap = true)
    Condition qnm$condition();
}
