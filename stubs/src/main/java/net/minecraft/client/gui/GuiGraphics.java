// Stand-in for Minecraft 1.20.1's GuiGraphics: drawing to the screen is a no-op; only what the mods call.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** setColor */
    public void m_280246_(float red, float green, float blue, float alpha) {
    }

    /** blitNineSliced */
    public void m_280260_(ResourceLocation texture, int x, int y, int width, int height, int slice, int uWidth, int vHeight, int u, int v) {
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    /** blit with texture size */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    /** drawString: returns the x after the text. */
    public int m_280488_(Font font, String text, int x, int y, int colour) {
        return x + font.m_92895_(text);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
    }

    /** fill with a render type */
    public void m_285944_(RenderType type, int x1, int y1, int x2, int y2, int colour) {
    }

    /** renderOutline */
    public void m_280637_(int x, int y, int width, int height, int colour) {
    }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void m_280618_() {
    }
}
