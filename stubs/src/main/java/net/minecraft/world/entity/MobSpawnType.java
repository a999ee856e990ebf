// Stand-in for Minecraft 1.20.1's MobSpawnType: only what the mods use.
package net.minecraft.world.entity;

public enum MobSpawnType {
    COMMAND
}
