// Stand-in for Minecraft 1.20.1's StringTag: only what the mods call.
package net.minecraft.nbt;

public final class StringTag {
    /** SNBT string literal: quoted with " unless the first quote inside is ", then with '; backslashes and that quote escaped. */
    public static String m_129303_(String s) {
        StringBuilder out = new StringBuilder(" ");
        char quote = 0;
        for (char c : s.toCharArray()) {
            if (c == '\\') {
                out.append('\\');
            } else if (c == '"' || c == '\'') {
                if (quote == 0)
                    quote = c == '"' ? '\'' : '"';
                if (c == quote)
                    out.append('\\');
            }
            out.append(c);
        }
        if (quote == 0)
            quote = '"';
        out.setCharAt(0, quote);
        return out.append(quote).toString();
    }
}
