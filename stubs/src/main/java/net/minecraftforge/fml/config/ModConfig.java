// Stand-in for Forge's ModConfig: one registered config spec and its side.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec) {
    public enum Type {
        /**
         * Forge also has CLIENT.
         */
        COMMON, SERVER
    }
}
