// Stand-in for Minecraft 1.20.1's CommandSource: what a command's output is told to.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource f_80164_ = new CommandSource() {
    };

    /** By default a source is told nothing and accepts no feedback. */
    default void m_213846_(Component message) {
    }

    default boolean m_6999_() {
        return false;
    }

    default boolean m_7028_() {
        return false;
    }
}
