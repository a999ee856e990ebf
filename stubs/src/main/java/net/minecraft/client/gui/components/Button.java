// Stand-in for Minecraft 1.20.1's Button: built by its builder, a click runs its OnPress.
package net.minecraft.client.gui.components;

import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message);
        this.onPress = builder.onPress;
    }

    /** builder */
    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** onPress */
    public void m_5691_() {
        onPress.onPress(this);
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    /** renderString: the message centred in the button. */
    public void m_280139_(GuiGraphics guiGraphics, Font font, int colour) {
        String text = m_6035_().getString();
        // Minecraft scrolls a message wider than the button; here it is always centred, so a wider
        // one starts left of the button.
        guiGraphics.m_280488_(font, text, m_252754_() + (m_5711_() - font.m_92895_(text)) / 2, m_252907_() + (m_93694_() - 8) / 2, colour);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Minecraft's builder starts at 150 by 20; these start at 0.
         */
        private int width;
        private int height;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds */
        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build(Function<Builder, Button> factory) {
            return factory.apply(this);
        }
    }
}
