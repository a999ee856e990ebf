// Stand-in for Minecraft 1.20.1's Registry: values by key, each loaded on its first lookup.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
    private final Function<ResourceKey<T>, T> loader;

    public Registry(Function<ResourceKey<T>, T> loader) {
        this.loader = loader;
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        Holder.Reference<T> holder = holders.get(key);
        if (holder == null) {
            T value = loader.apply(key);
            if (value == null)
                throw new IllegalStateException("Missing key in registry: " + key);
            // The loaded value is dropped, so unlike Minecraft's holders this one keeps only the
            // key.
            holders.put(key, holder = new Holder.Reference<>(key));
        }
        return holder;
    }
}
