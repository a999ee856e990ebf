/*
 * Turns a polyline into a glowing triangle ribbon. For each point, draw lays a row of eight band
 * points along a side vector that is perpendicular both to the line and to the point's
 * camera-relative position. Each pair of neighbouring rows is then stitched together with two
 * triangles per gap. vertex looks up each corner's color by band index and scales its opacity by
 * brightness.
 */
package net.mcreator.dyairdrop.client.chainlightning;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

/**
 * Layered-ribbon bolt rendering: each arc is a cross-section band of colored
 * {@code {offset, red, green, blue, opacity}} points extruded along a polyline, drawn as triangles
 * on an additive layer. Color comes from the band (near-white core, pale blue shoulders, blue rim
 * fading to transparent); {@code brightness} scales opacity so individual pulses can fade in and out.
 */
final class ArcRibbon {
    // Additive blending, no culling, no depth writes.
    static final RenderType TYPE = RenderType.m_173215_("dyairdrop_electric_discharge",
            DefaultVertexFormat.f_85815_, VertexFormat.Mode.TRIANGLES, 65536, false, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
                    .m_110685_(new RenderStateShard.TransparencyStateShard("arc_add", () -> {
                        // SRC_ALPHA with ONE adds the color, weighted by alpha, onto what is
                        // already there, so overlapping strokes brighten rather than cover each
                        // other. The second lambda resets blending after the batch.
                        RenderSystem.enableBlend();
                        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                                GlStateManager.DestFactor.ONE);
                    }, () -> {
                        RenderSystem.defaultBlendFunc();
                        RenderSystem.disableBlend();
                    }))
                    .m_110663_(new RenderStateShard.DepthTestStateShard("arc_depth", GL11.GL_LEQUAL))
                    .m_110661_(new RenderStateShard.CullStateShard(false))
                    .m_110687_(new RenderStateShard.WriteMaskStateShard(true, false))
                    .m_110691_(false));
    /**
     * BAND offsets get multiplied by the ribbon width. All five arrays are indexed by the same
     * band number and must stay the same length.
     */
    private static final float[] BAND = {-1.0F, -0.80F, -0.39F, -0.28F, 0.28F, 0.39F, 0.80F, 1.0F};
    private static final int[] RED = {82, 103, 183, 247, 247, 183, 103, 82};
    private static final int[] GREEN = {135, 172, 184, 247, 247, 184, 172, 135};
    private static final int[] BLUE = {255, 255, 250, 255, 255, 250, 255, 255};
    /**
     * Both outer entries have zero opacity, so the ribbon fades to nothing at its edges.
     */
    private static final int[] OPACITY = {0, 70, 182, 255, 255, 182, 70, 0};

    private ArcRibbon() {
    }

    static void draw(VertexConsumer out, Matrix4f pose, Vec3[] points, int count,
            double radius, double brightness, boolean taper) {
        // At brightness 0.014 the brightest band reaches only (int)(255 × 0.014) = 3 alpha, so
        // dimmer pulses are skipped.
        if (count < 2 || brightness <= 0.014) {
            return;
        }
        Vec3[] previous = null;
        Vec3 previousSide = null;
        for (int i = 0; i < count; i++) {
            Vec3 point = points[i];
            // Takes the difference of the two neighbours, clamped at the ends, so the first and
            // last points use a one-sided tangent.
            Vec3 tangent = points[Math.min(i + 1, count - 1)]
                    .m_82546_(points[Math.max(0, i - 1)]);
            // Crossing with the camera-relative position makes the ribbon turn its face toward the
            // viewer.
            Vec3 side = tangent.m_82537_(point).m_82541_();
            // When the line runs almost straight at the camera, the cross product collapses. The
            // previous side is reused, or x on the first point.
            if (side.m_82556_() < 0.01) {
                side = previousSide == null ? new Vec3(1.0, 0.0, 0.0) : previousSide;
            }
            // Flipping keeps each row pointing the same way as the one before it, so the band
            // order does not swap and twist the ribbon.
            if (previousSide != null && side.m_82526_(previousSide) < 0.0) {
                side = side.m_82490_(-1.0);
            }
            // Taper divides by the full array length. With three points the width is 1.0, then
            // 0.53, then 0.06 times radius.
            double width = radius * (taper ? 1.0 - 0.94 * i / (points.length - 1.0) : 1.0);
            Vec3[] ring = new Vec3[BAND.length];
            for (int band = 0; band < BAND.length; band++) {
                ring[band] = point.m_82549_(side.m_82490_(width * BAND[band]));
            }
            // The first point only builds a row. Each later point adds seven gaps × 6 = 42
            // vertices, a multiple of three as TRIANGLES mode requires.
            if (previous != null) {
                for (int j = 0; j < BAND.length - 1; j++) {
                    vertex(out, pose, previous[j], j, brightness);
                    vertex(out, pose, previous[j + 1], j + 1, brightness);
                    vertex(out, pose, ring[j + 1], j + 1, brightness);
                    vertex(out, pose, previous[j], j, brightness);
                    vertex(out, pose, ring[j + 1], j + 1, brightness);
                    vertex(out, pose, ring[j], j, brightness);
                }
            }
            previous = ring;
            previousSide = side;
        }
    }

    private static void vertex(VertexConsumer out, Matrix4f pose, Vec3 p, int band, double brightness) {
        // Brightness can go above 1. For example, 182 × 1.5 = 273, which the clamp brings down to
        // 255.
        out.m_252986_(pose, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_6122_(RED[band], GREEN[band], BLUE[band], Mth.m_14045_((int) (OPACITY[band] * brightness), 0, 255))
                .m_5752_();
    }
}
