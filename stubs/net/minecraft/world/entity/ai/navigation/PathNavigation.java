// Stand-in for Minecraft's PathNavigation: a path of positions; the game's path finder is not rebuilt, so a
// recomputation is counted where the game would search again.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;

import net.minecraft.core.BlockPos;

public class PathNavigation {
    public int recomputations;
    private final List<BlockPos> path;

    public PathNavigation(List<BlockPos> path) {
        this.path = path;
    }

    public boolean m_200903_(BlockPos pos) {
        return path.contains(pos);
    }

    public void m_26569_() {
        recomputations++;
    }
}
