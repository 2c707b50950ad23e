/*
 * After a block update is sent, checks whether the change flipped the connection status of any of
 * the six sides next to the changed block. Loaded compact posts on a flipped side, and not aligned
 * with it, are affected. Each mob in f_143246_ whose navigation reports such a post through
 * m_200903_ then gets m_26569_ called once. The f_200893_ flag is shared with the level to stop
 * re-entry.
 */
package cn.renralia.qnm.mixin;

import cn.renralia.qnm.post.PostConnections;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.violetmoon.quark.content.building.block.WoodPostBlock;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {
    @Unique private static final Direction[] QNM_DIRECTIONS = Direction.values();

    @Shadow(remap = true) @Final private Set<Mob> f_143246_;
    @Shadow(remap = true) private volatile boolean f_200893_;

    @Inject(method = "sendBlockUpdated", at = @At("TAIL"), remap = true)
    private void qnm$invalidateNeighborPostPaths(
            BlockPos changed, BlockState old, BlockState current, int flags, CallbackInfo ci) {
        // Cheap exits first: identical states, an update already running under f_200893_, no
        // tracked mobs, or neither state able to connect according to PostConnections.mayConnect.
        if (old == current || this.f_200893_ || this.f_143246_.isEmpty()) return;
        if (!PostConnections.mayConnect(old) && !PostConnections.mayConnect(current)) return;

        ServerLevel level = (ServerLevel) (Object) this;
        List<BlockPos> affected = null;
        for (Direction outward : QNM_DIRECTIONS) {
            Direction inward = outward.m_122424_();
            // A side counts as connected when its type is not NONE. Only a flip between connected
            // and unconnected matters, so a change between two connected types is ignored.
            boolean before = PostConnections.type(old, inward) != PostConnections.NONE;
            boolean after = PostConnections.type(current, inward) != PostConnections.NONE;
            if (before == after) continue;
            BlockPos postPos = changed.m_121945_(outward);
            BlockState post = PostConnections.blockStateIfLoaded(level, postPos);
            // Unloaded neighbours (null), blocks that are not compact posts, and posts whose AXIS
            // equals this side's axis are left out.
            if (post != null && PostConnections.isCompact(post.m_60734_())
                    && post.m_61143_(WoodPostBlock.AXIS) != inward.m_122434_()) {
                // Holds at most six entries, one per direction.
                if (affected == null) affected = new ArrayList<>(6);
                affected.add(postPos);
            }
        }
        if (affected == null) return;

        List<PathNavigation> paths = new ArrayList<>();
        for (Mob mob : this.f_143246_) {
            PathNavigation navigation = mob.m_21573_();
            for (BlockPos position : affected) {
                if (navigation.m_200903_(position)) {
                    paths.add(navigation);
                    // The break adds each navigation once, even if it covers several affected
                    // posts.
                    break;
                }
            }
        }
        // f_200893_ stays true while m_26569_ runs, so a sendBlockUpdated triggered inside returns
        // at the first check. The finally block clears the flag even if a call throws.
        this.f_200893_ = true;
        try {
            for (PathNavigation navigation : paths) navigation.m_26569_();
        } finally {
            this.f_200893_ = false;
        }
    }
}
