// Stand-in for Blaze3D's DefaultVertexFormat (Minecraft 1.20.1): only what the mods call.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** Position and colour. */
    public static final VertexFormat f_85815_ = new VertexFormat();
}
