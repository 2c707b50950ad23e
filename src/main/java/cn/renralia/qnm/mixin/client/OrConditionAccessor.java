/*
 * Exposes OrCondition's private conditions field as qnm$conditions(), so the alternatives of an
 * or-clause can be walked directly.
 */
package cn.renralia.qnm.mixin.client;

import net.minecraft.client.renderer.block.model.multipart.Condition;
import net.minecraft.client.renderer.block.model.multipart.OrCondition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(OrCondition.class)
public interface OrConditionAccessor {
    @Accessor(value = "conditions", remap = true)
    Iterable<? extends Condition> qnm$conditions();
}
