// Stand-in for Minecraft 1.20.1's ChunkPos: only what the mods call.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public long m_45588_() {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.x == x && c.z == z;
    }

    @Override
    public int hashCode() {
        // Vanilla hashes x and z another way; hash-set order can differ.
        return Long.hashCode(m_45588_());
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
