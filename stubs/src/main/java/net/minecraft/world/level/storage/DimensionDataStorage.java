// Stand-in for Minecraft 1.20.1's DimensionDataStorage: saved data by name, saved to (and loaded from) CompoundTags.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** Host side: what was saved, by name (the stand-in's data files). */
    public final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n) ? load.apply(saved.get(n).m_6426_()) : create.get());
    }

    public void m_78151_() {
        cache.forEach((name, data) -> {
            if (data.m_77764_()) {
                // The tag is kept as is; Minecraft wraps it under a data key with a data version
                // and writes a file.
                saved.put(name, data.m_7176_(new CompoundTag()));
                data.m_77760_(false);
            }
        });
    }

    /** Host side: saves, then forgets the loaded data, so the next lookup loads it from what was saved. */
    public void reload() {
        m_78151_();
        cache.clear();
    }
}
