// Stand-in for Minecraft's multipart key/value condition: "a|b" names accepted values of the keyed property, a leading
// "!" negates them.
package net.minecraft.client.renderer.block.model.multipart;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class KeyValueCondition implements Condition {
    private final String key;
    private final String value;

    public KeyValueCondition(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Predicate<BlockState> m_7289_(StateDefinition<Block, BlockState> definition) {
        Property<?> property = definition.m_61081_(key);
        if (property == null) throw new RuntimeException("Unknown property '" + key + "' on '" + definition.m_61091_() + "'");
        boolean negate = value.startsWith("!");
        List<Object> accepted = new ArrayList<>();
        for (String name : value.substring(negate ? 1 : 0).split("\\|")) {
            accepted.add(property.getValue(name).orElseThrow(() -> new RuntimeException("Unknown value '" + name + "' for property '" + key + "'")));
        }
        return state -> accepted.contains(state.m_61143_(property)) != negate;
    }
}
