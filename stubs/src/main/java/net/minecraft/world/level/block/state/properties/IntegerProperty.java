// Stand-in for Minecraft 1.20.1's IntegerProperty: the integers from min to max.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static IntegerProperty m_61631_(String name, int min, int max) {
        if (min < 0 || max <= min)
            throw new IllegalArgumentException("Invalid range for " + name + ": " + min + ".." + max);
        return new IntegerProperty(name, min, max);
    }
}
