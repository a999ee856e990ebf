// Stand-in for Blaze3D's RenderSystem (Minecraft 1.20.1): OpenGL state calls are no-ops here.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

public class RenderSystem {
    /**
     * Blaze3D asserts the render thread here; this stub does not.
     */
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }
}
