// Stand-in for Minecraft's multipart condition: compiles to a predicate over a block's states.
package net.minecraft.client.renderer.block.model.multipart;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public interface Condition {
    Condition TRUE = definition -> state -> true;

    Predicate<BlockState> m_7289_(StateDefinition<Block, BlockState> definition);
}
