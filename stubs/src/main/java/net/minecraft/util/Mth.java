// Stand-in for Minecraft 1.20.1's Mth: only what the mods call.
package net.minecraft.util;

public final class Mth {
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    /**
     * Exact here; vanilla's table-based approximation can differ slightly.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }
}
