// Stand-in for Minecraft 1.20.1's StringTag: only what the mods call.
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag m_129297_(String data) {
        return new StringTag(java.util.Objects.requireNonNull(data));
    }

    public String m_7916_() {
        return data;
    }

    @Override
    public byte m_7060_() {
        return 8;
    }

    @Override
    public StringTag m_6426_() {
        return this;
    }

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
