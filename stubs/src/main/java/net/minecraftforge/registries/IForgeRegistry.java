// Stand-in for Forge's IForgeRegistry: id <-> value lookups.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public V getValue(ResourceLocation key) {
        // An unknown id gives null here, where Forge's block and item registries give their
        // default, air.
        return values.get(key);
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : values.entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }

    /** Host side: adds a value under its id (the first registration of an id stays). */
    public <T extends V> T register(ResourceLocation key, T value) {
        values.putIfAbsent(key, value);
        return value;
    }
}
