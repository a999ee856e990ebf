// Stand-in for Minecraft 1.20.1's BlockPos: only what the mods call.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return containing(x, y, z);
    }

    public static BlockPos m_274446_(Vec3 p) {
        return containing(p.x, p.y, p.z);
    }

    /** Packed as x in the top 26 bits, z in the next 26, y in the low 12. */
    public long m_121878_() {
        return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | (long) getY() & 0xFFFL;
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        // Always builds a new BlockPos, even for a zero offset; vanilla returns this then, so only
        // identity differs, not equality.
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos m_7949_() { return this; }
}
