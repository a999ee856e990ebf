/*
 * Builds two translucent triangle render types for laser geometry. Both share alpha blending, no
 * face culling, no lightmap and colour-only writes, and they differ only in their depth test.
 * laser() and laserDot() return the prebuilt static instances, whose batches the client event
 * handler ends after queuing geometry.
 */
package net.mcreator.dyairdrop.client.laser;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

import org.lwjgl.opengl.GL11;

public final class LaserSightRenderTypes {
	/**
	 * Standard alpha blending. The clear step turns blending off and restores the default blend
	 * function so later render types are unaffected.
	 */
	private static final RenderStateShard.TransparencyStateShard LASER_TRANSPARENCY = new RenderStateShard.TransparencyStateShard(
			"dyairdrop_laser_transparency", () -> {
				RenderSystem.enableBlend();
				RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
						GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
			}, () -> {
				RenderSystem.disableBlend();
				RenderSystem.defaultBlendFunc();
			});

	/**
	 * LEQUAL lets nearer blocks and entities hide the beam.
	 */
	private static final RenderStateShard.DepthTestStateShard LASER_DEPTH_TEST = new RenderStateShard.DepthTestStateShard(
			"dyairdrop_lequal", GL11.GL_LEQUAL);

	/**
	 * ALWAYS passes every depth test, so the dot is drawn over anything in front of it.
	 */
	private static final RenderStateShard.DepthTestStateShard LASER_DOT_DEPTH_TEST = new RenderStateShard.DepthTestStateShard(
			"dyairdrop_always", GL11.GL_ALWAYS);

	/**
	 * The write mask keeps colour writes but drops depth writes, so translucent beams never
	 * occlude each other or later geometry.
	 */
	private static final RenderType LASER = RenderType.m_173215_("dyairdrop_laser", DefaultVertexFormat.f_85815_,
			VertexFormat.Mode.TRIANGLES, 256, false, true, RenderType.CompositeState.m_110628_()
					.m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
					.m_110685_(LASER_TRANSPARENCY).m_110663_(LASER_DEPTH_TEST)
					.m_110661_(new RenderStateShard.CullStateShard(false))
					.m_110671_(new RenderStateShard.LightmapStateShard(false))
					.m_110687_(new RenderStateShard.WriteMaskStateShard(true, false)).m_110691_(false));

	private static final RenderType LASER_DOT = RenderType.m_173215_("dyairdrop_laser_dot",
			DefaultVertexFormat.f_85815_, VertexFormat.Mode.TRIANGLES, 256, false, true,
			RenderType.CompositeState.m_110628_()
					.m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
					.m_110685_(LASER_TRANSPARENCY).m_110663_(LASER_DOT_DEPTH_TEST)
					.m_110661_(new RenderStateShard.CullStateShard(false))
					.m_110671_(new RenderStateShard.LightmapStateShard(false))
					.m_110687_(new RenderStateShard.WriteMaskStateShard(true, false)).m_110691_(false));

	private LaserSightRenderTypes() {
	}

	public static RenderType laser() {
		return LASER;
	}

	public static RenderType laserDot() {
		return LASER_DOT;
	}
}
