// Stand-in for Minecraft 1.20.1's Component: plain or translatable text with appended parts, only what the mods call.
package net.minecraft.network.chat;

import java.util.function.Function;

/**
 * An abstract class here, whereas vanilla's Component is an interface.
 */
public abstract class Component {
    /** Host side: key -> text lookup that getString uses for translatable parts; null (or a null answer) shows the key. */
    public static Function<String, String> translator;

    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    public static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    /** Host side: translatable with %s / %1$s arguments. */
    public static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    public abstract String getString();

    @Override
    public String toString() {
        return getString();
    }
}
