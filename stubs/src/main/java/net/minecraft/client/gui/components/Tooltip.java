// Stand-in for Minecraft 1.20.1's Tooltip: only what the mods call.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    /**
     * The message is dropped here, unlike Minecraft's Tooltip, which keeps it to show.
     */
    private Tooltip(Component message) {
    }

    /** create */
    public static Tooltip m_257550_(Component message) {
        return new Tooltip(message);
    }
}
