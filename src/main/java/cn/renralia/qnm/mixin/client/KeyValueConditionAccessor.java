/*
 * Exposes KeyValueCondition's key and value strings through qnm$key() and qnm$value(), so the raw
 * property test can be read.
 */
package cn.renralia.qnm.mixin.client;

import net.minecraft.client.renderer.block.model.multipart.KeyValueCondition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(KeyValueCondition.class)
public interface KeyValueConditionAccessor {
    @Accessor(value = "key", remap = true)
    String qnm$key();

    @Accessor(value = "value", remap = true)
    String qnm$value();
}
