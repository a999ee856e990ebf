// Stand-in for Blaze3D's GlStateManager (Minecraft 1.20.1): only the blend factors the mods name.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA }
}
