/*
 * Draws laser sights on the client. After entities are rendered each frame, it walks the level's
 * rendered entities. Each living entity that LaserSightRenderer accepts as a laser shooter is
 * passed to LaserSightRenderer.render, along with the local player and the partial tick. It then
 * ends the batches for both LaserSightRenderTypes types.
 */
package net.mcreator.dyairdrop.client.laser;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dyairdrop", bus = Mod.EventBusSubscriber.Bus.FORGE, value = { Dist.CLIENT })
public final class LaserSightClientEvents {
	private LaserSightClientEvents() {
	}

	@SubscribeEvent
	public static void onRenderLevelStage(RenderLevelStageEvent event) {
		// The handler runs for every render stage, so without this check the lasers would be
		// queued several times per frame.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel level = minecraft.f_91073_;
		LocalPlayer player = minecraft.f_91074_;
		if (level == null || player == null) {
			return;
		}

		PoseStack poseStack = event.getPoseStack();
		MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
		float partialTick = event.getPartialTick();
		boolean rendered = false;

		// Shifting the pose by the negated camera position lets the renderer emit world
		// coordinates. The push before and the pop after keep this offset out of later drawing.
		Vec3 camera = event.getCamera().m_90583_();
		poseStack.m_85836_();
		poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
		for (Entity entity : level.m_104735_()) {
			if (entity instanceof LivingEntity living && LaserSightRenderer.isLaserShooter(living)) {
				LaserSightRenderer.render(poseStack, buffers, living, player, partialTick);
				rendered = true;
			}
		}
		poseStack.m_85849_();

		// Ending both batches here draws the queued laser geometry right away. This is skipped
		// when no shooter was found in the loop.
		if (rendered) {
			buffers.m_109912_(LaserSightRenderTypes.laser());
			buffers.m_109912_(LaserSightRenderTypes.laserDot());
		}
	}
}
