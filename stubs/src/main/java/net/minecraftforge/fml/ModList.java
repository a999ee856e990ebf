// Stand-in for Forge's ModList: which mod ids the host loaded.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Host side: marks a mod id as loaded or not. */
    public void setLoaded(String modId, boolean isLoaded) {
        if (isLoaded)
            loaded.add(modId);
        else
            loaded.remove(modId);
    }
}
