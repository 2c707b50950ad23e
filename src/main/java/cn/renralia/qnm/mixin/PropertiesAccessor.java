/*
 * Exposes the forceSolidOn and forceSolidOff flags of block properties so that
 * WoodPostBlockMixin.qnm$legacySolid can honour them.
 */
package cn.renralia.qnm.mixin;

import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockBehaviour.Properties.class)
public interface PropertiesAccessor {
    @Accessor(value = "forceSolidOn", remap = true)
    boolean qnm$forceSolidOn();

    @Accessor(value = "forceSolidOff", remap = true)
    boolean qnm$forceSolidOff();
}
