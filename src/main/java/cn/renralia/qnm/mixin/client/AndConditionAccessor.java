/*
 * Exposes AndCondition's private conditions field as qnm$conditions(), so the child conditions of
 * an and-clause can be walked directly.
 */
package cn.renralia.qnm.mixin.client;

import net.minecraft.client.renderer.block.model.multipart.AndCondition;
import net.minecraft.client.renderer.block.model.multipart.Condition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AndCondition.class)
public interface AndConditionAccessor {
    @Accessor(value = "conditions", remap = true)
    Iterable<? extends Condition> qnm$conditions();
}
