// Stand-in for Minecraft 1.20.1's Font: every character advances a fixed 6 pixels.
package net.minecraft.client.gui;

public class Font {
    private static final int CHAR_WIDTH = 6;

    /** width(String) */
    public int m_92895_(String text) {
        return text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }
}
