/*
 * Compiles vanilla multipart Condition trees into tests over a block state plus a connection
 * pattern. And and Or nodes recurse through compileTerms. Conditions on the six connect_ keys
 * become bit-mask tests on that direction's pattern digit, because the state definition built by
 * WoodPostBlockMixin holds only AXIS and WATERLOGGED. Every other condition falls back to the
 * vanilla predicate and ignores the pattern.
 */
package cn.renralia.qnm.client;

import cn.renralia.qnm.mixin.client.AndConditionAccessor;
import cn.renralia.qnm.mixin.client.KeyValueConditionAccessor;
import cn.renralia.qnm.mixin.client.OrConditionAccessor;
import cn.renralia.qnm.post.PostConnections;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.renderer.block.model.multipart.AndCondition;
import net.minecraft.client.renderer.block.model.multipart.Condition;
import net.minecraft.client.renderer.block.model.multipart.KeyValueCondition;
import net.minecraft.client.renderer.block.model.multipart.OrCondition;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

@FunctionalInterface
public interface PostCondition {
    boolean test(BlockState state, int connectionPattern);

    static PostCondition compile(Condition condition, StateDefinition<Block, BlockState> definition) {
        if (condition instanceof AndCondition and) {
            List<PostCondition> terms = compileTerms(
                    ((AndConditionAccessor) and).qnm$conditions(), definition);
            // An empty And accepts everything, and evaluation stops at the first failing term.
            return (state, pattern) -> {
                for (PostCondition term : terms) {
                    if (!term.test(state, pattern)) return false;
                }
                return true;
            };
        }
        if (condition instanceof OrCondition or) {
            List<PostCondition> terms = compileTerms(
                    ((OrConditionAccessor) or).qnm$conditions(), definition);
            // An empty Or accepts nothing, and evaluation stops at the first passing term.
            return (state, pattern) -> {
                for (PostCondition term : terms) {
                    if (term.test(state, pattern)) return true;
                }
                return false;
            };
        }
        if (condition instanceof KeyValueCondition pair) {
            KeyValueConditionAccessor entry = (KeyValueConditionAccessor) pair;
            // Indexes 0..5 follow the order of Direction.values(). Any other key gives -1 and
            // reaches the fallback.
            int direction = switch (entry.qnm$key()) {
                case "connect_down" -> 0;
                case "connect_up" -> 1;
                case "connect_north" -> 2;
                case "connect_south" -> 3;
                case "connect_west" -> 4;
                case "connect_east" -> 5;
                default -> -1;
            };
            if (direction >= 0) {
                String expression = entry.qnm$value();
                // A leading ! inverts the whole set. Empty pieces from split, as in "none||chain",
                // are skipped.
                boolean negate = expression.startsWith("!");
                if (negate) expression = expression.substring(1);
                int mask = 0;
                for (String value : expression.split("\\|")) {
                    if (value.isEmpty()) continue;
                    // Each named value sets bit 1 << digit: none is digit 0, chain is 1,
                    // other_post is 2.
                    mask |= switch (value) {
                        case "none" -> 1;
                        case "chain" -> 2;
                        case "other_post" -> 4;
                        default -> throw new IllegalArgumentException("Invalid post connection value: " + value);
                    };
                }
                // A value that names nothing, such as "" or "!", is rejected here, before
                // negation.
                if (mask == 0) throw new IllegalArgumentException("Empty post connection condition");
                // Example: "!none" gives 0b001, inverted to 0b110, so digits 1 and 2 pass.
                // "chain|other_post" builds the same mask directly.
                if (negate) mask = 0b111 ^ mask;
                int accepted = mask;
                // A digit of 3 or more shifts past the three mask bits and never passes.
                return (state, pattern) -> (accepted & (1 << PostConnections.digit(pattern, direction))) != 0;
            }
        }
        // The predicate is built once, at compile time, from the state definition.
        Predicate<BlockState> fallback = condition.m_7289_(definition);
        return (state, pattern) -> fallback.test(state);
    }

    private static List<PostCondition> compileTerms(
            Iterable<? extends Condition> source, StateDefinition<Block, BlockState> definition) {
        List<PostCondition> terms = new ArrayList<>();
        for (Condition term : source) terms.add(compile(term, definition));
        // Unmodifiable, so the term lists captured by the lambdas stay fixed after compilation.
        return List.copyOf(terms);
    }
}
