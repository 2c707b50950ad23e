// Stand-in for Minecraft's multipart "AND": every term must hold.
package net.minecraft.client.renderer.block.model.multipart;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class AndCondition implements Condition {
    private final Iterable<? extends Condition> conditions;

    public AndCondition(Iterable<? extends Condition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public Predicate<BlockState> m_7289_(StateDefinition<Block, BlockState> definition) {
        List<Predicate<BlockState>> terms = new ArrayList<>();
        conditions.forEach(condition -> terms.add(condition.m_7289_(definition)));
        return state -> terms.stream().allMatch(term -> term.test(state));
    }
}
