// Stand-in for Quark's block property helper.
package org.violetmoon.quark.base.util;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class BlockPropertyUtil {
    private BlockPropertyUtil() {
    }

    public static BlockBehaviour.Properties copyPropertySafe(Block parent) {
        return BlockBehaviour.Properties.copy(parent);
    }
}
