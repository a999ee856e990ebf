// Stand-in for Blaze3D's VertexFormat (Minecraft 1.20.1): only what the mods call.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { TRIANGLES }
}
