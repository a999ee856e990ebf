// Stand-in for Minecraft 1.20.1's Util: only what the mods call.
package net.minecraft;

public final class Util {
    /** Moves cursor by count code points (back when negative), stopping at either end of s. */
    public static int m_137479_(String s, int cursor, int count) {
        for (; count > 0 && cursor < s.length(); count--)
            cursor = s.offsetByCodePoints(cursor, 1);
        for (; count < 0 && cursor > 0; count++)
            cursor = s.offsetByCodePoints(cursor, -1);
        return cursor;
    }
}
