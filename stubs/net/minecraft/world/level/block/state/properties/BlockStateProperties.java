// Stand-in for Minecraft's shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Direction.Axis> f_61365_ = new Property<>("axis", Direction.Axis.values());
    /**
     * False comes first here; the game lists true first.
     */
    public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged", false, true);

    private BlockStateProperties() {
    }
}
