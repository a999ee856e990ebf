// Stand-in for Forge's ModLoadingContext: collects the configs the mods register.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * Shared by all threads; Forge's is thread-local, tied to the loading mod.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec));
    }

    /** Host side: every registered config, in registration order. */
    public List<ModConfig> configs() {
        return List.copyOf(configs);
    }
}
