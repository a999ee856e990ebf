// Stand-in for Minecraft 1.20.1's Tag: only what the mods call.
package net.minecraft.nbt;

public interface Tag {
    /** Vanilla type id: 8 string, 10 compound. */
    byte m_7060_();

    Tag m_6426_();
}
