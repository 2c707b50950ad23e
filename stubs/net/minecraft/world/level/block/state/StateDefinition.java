// Stand-in for Minecraft's StateDefinition: a block's properties and one state for every combination of their values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final List<S> states;

    private StateDefinition(O owner, Map<String, Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        // Properties keep the order they were added in; the game sorts them by name, which changes
        // the order of states.
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
        for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> longer = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> values = new HashMap<>(combination);
                    values.put(property, value);
                    longer.add(values);
                }
            }
            combinations = longer;
        }
        Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
        for (Map<Property<?>, Comparable<?>> values : combinations) states.put(values, factory.apply(owner, values));
        states.values().forEach(state -> state.siblings = states);
        this.states = List.copyOf(states.values());
    }

    public Collection<Property<?>> m_61092_() {
        return properties.values();
    }

    public Property<?> m_61081_(String name) {
        return properties.get(name);
    }

    public List<S> m_61056_() {
        return states;
    }

    public O m_61091_() {
        return owner;
    }

    public S any() {
        return states.get(0);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            // A repeated name silently replaces the earlier property here; the game's builder
            // throws, and also rejects properties with fewer than two values.
            for (Property<?> property : added) properties.put(property.getName(), property);
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
