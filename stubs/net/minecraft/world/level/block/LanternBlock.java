// Stand-in for Minecraft's lantern: standing or hanging.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class LanternBlock extends Block {
    public static final Property<Boolean> f_153459_ = new Property<>("hanging", false, true);

    public LanternBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only hanging here; the game's lantern also has a waterlogged property.
        builder.m_61104_(f_153459_);
    }
}
