/*
 * Marker for ModelManagerMixin's instanceof check, also declaring a per-state qnm$legacySolid
 * query.
 */
package cn.renralia.qnm.post;

import net.minecraft.world.level.block.state.BlockState;

public interface PostBlockExtension {
    boolean qnm$legacySolid(BlockState state);
}
