// Stand-in for Minecraft 1.20.1's StateDefinition: a block's properties and its (interned) states.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Block owner;
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private final BlockState any;

    private StateDefinition(Block owner, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
        Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (Property<?> p : properties.values())
            first.put(p, p.getPossibleValues().get(0));
        this.any = state(first);
    }

    @SuppressWarnings("unchecked")
    public S m_61090_() {
        return (S) any;
    }

    public Property<?> getProperty(String name) {
        return properties.get(name);
    }

    BlockState state(Map<Property<?>, Comparable<?>> values) {
        // States are made on first request, not all up front as in Minecraft.
        return states.computeIfAbsent(values, v -> new BlockState(owner, this, v));
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(Block owner) {
            this.owner = owner;
        }

        /**
         * Only duplicates are rejected; Minecraft's also checks name characters and needs more
         * than one value.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> p : added)
                if (properties.putIfAbsent(p.getName(), p) != null)
                    throw new IllegalArgumentException("Duplicate property " + p.getName() + " on " + owner);
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}
