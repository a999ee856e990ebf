/*
 * Draws a laser-sight beam and the glowing dot where it lands, as triangles fed to a
 * VertexConsumer. The world-space entry points (render, renderTaCzLaser, renderWorldBeam,
 * renderWorldDot) take a LaserHit from LaserRaycaster.cast, or from the caller, and build the beam
 * as eight-sided tubes via drawTubeBeam. The pose-local entry points (renderPreviewBeam,
 * renderLocalBeam) draw a 20-segment alpha-ramped beam from the pose origin to a given end point
 * instead. Both paths finish with drawLaserDot, whose stacked radial discs form the dot, and all
 * of them read the shared volatile tuning fields for size, colour and fade.
 */
package net.mcreator.dyairdrop.client.laser;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.dyairdrop.laser.LaserHit;
import net.mcreator.dyairdrop.laser.LaserRaycaster;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Static-only holder; the private constructor keeps it from being instantiated.
 */
public final class LaserSightRenderer {
	/**
	 * Length of every ray cast here, measured from the cast's start point.
	 */
	private static final double MAX_RANGE = 48.0D;
	/**
	 * Each tube ring has 8 points, so one drawTubeBeam call emits 8 × 6 = 48 vertices.
	 */
	private static final int BEAM_SIDES = 8;
	
	/**
	 * Tunable values that other threads may change at runtime; volatile makes each write visible
	 * to the render thread on its next read. They are read without locking, so one frame may mix
	 * old and new values.
	 */
	public static volatile float dotMinRadius = 0.020F;
	public static volatile float dotMaxRadius = 0.080F;
	public static volatile float dotSaturationDistance = 32.0F;
	public static volatile float dotPulse = 0.035F;
	public static volatile float beamWidth = 0.007F;
	public static volatile float beamFadeDistance = 24.0F;
	public static volatile float dotCompensation = 0.5F;
	public static volatile int laserRed = 255;
	public static volatile int laserGreen = 20;
	public static volatile int laserBlue = 20;
	public static volatile float dotEntityScale = 2.0F;

	private LaserSightRenderer() {
	}

	/**
	 * Returns true only when the entity's stack matches one of the two Items constants and a name
	 * contains "Laser" or the second fragment. The stack's name is checked first, then the
	 * entity's own name.
	 */
	public static boolean isLaserShooter(LivingEntity entity) {
		ItemStack stack = entity.m_21205_();
		if (!stack.m_150930_(Items.f_151059_) && !stack.m_150930_(Items.f_42585_))
			return false;
		// The stack's name is read only when m_41788_ is true; otherwise an empty string stands
		// in, and it matches neither fragment.
		String itemName = stack.m_41788_() ? stack.m_41786_().getString() : "";
		if (itemName.contains("Laser") || itemName.contains("\u95c0\ue15e\u76a0"))
			return true;
		// The entity name is read only when m_8077_ is true and m_7770_ is non-null, so an unnamed
		// entity with an unnamed stack yields false.
		if (entity.m_8077_() && entity.m_7770_() != null) {
			String entityName = entity.m_7770_().getString();
			return entityName.contains("Laser") || entityName.contains("\u95c0\ue15e\u76a0");
		}
		return false;
	}

	/**
	 * Uses one of two aim modes. When the shooter is the viewing player, the ray goes from the eye
	 * along the look vector, and the beam starts at a fixed side-and-below offset. For any other
	 * shooter, the ray goes from the muzzle point toward the target, so the beam visibly tracks
	 * the player.
	 */
	public static void render(PoseStack poseStack, MultiBufferSource.BufferSource buffers, LivingEntity shooter, Player target, float partialTick) {
		// Returns before any raycast when m_6084_ is false for the shooter.
		if (!shooter.m_6084_())
			return;

		boolean self = shooter == target;
		Vec3 eye = shooter.m_20299_(partialTick);
		Vec3 look = shooter.m_20252_(partialTick);
		Vec3 start;
		LaserHit hit;

		if (self) {
			// Side axis built from the look vector and world y. If that result falls under the
			// 1e-4 threshold, the x axis is used instead.
			Vec3 right = look.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
			if (right.m_82556_() < 1.0E-4D)
				right = new Vec3(1.0D, 0.0D, 0.0D);
			right = right.m_82541_();
			hit = LaserRaycaster.cast(shooter.m_9236_(), shooter, eye, eye.m_82549_(look.m_82490_(MAX_RANGE)));
			// Beam origin: 0.80 along the look, 0.32 along the side axis, and 0.22 down from the
			// eye.
			start = eye.m_82549_(look.m_82490_(0.80D)).m_82549_(right.m_82490_(0.32D)).m_82520_(0.0D, -0.22D, 0.0D);
			// When the offset origin lies within the 0.25 threshold of the hit point, the origin
			// moves to 0.15 along the look. The beam then still starts between the eye and the
			// hit.
			if (start.m_82557_(hit.position()) < 0.25D)
				start = eye.m_82549_(look.m_82490_(0.15D));
		} else {
			start = muzzle(shooter, partialTick);
			Vec3 targetCenter = target.m_20299_(partialTick);
			Vec3 shot = targetCenter.m_82546_(start);
			// A target position that coincides with the muzzle gives no usable direction, so
			// nothing is drawn.
			if (shot.m_82556_() < 1.0E-6D)
				return;
			// The ray keeps the full MAX_RANGE past the target point, so it can stop on whatever
			// lies before, at or beyond the target.
			hit = LaserRaycaster.cast(shooter.m_9236_(), shooter, start, start.m_82549_(shot.m_82541_().m_82490_(MAX_RANGE)));
		}

		Vec3 endPosition = hit.position();
		Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		VertexConsumer consumer = buffers.m_6299_(LaserSightRenderTypes.laser());
		// The first-person view gets one thin core tube. Other viewers get a wide, faint glow tube
		// (radius 0.015, alpha 32) and then a thin bright core (0.004, alpha 235) over it.
		if (self) {
			drawTubeBeam(consumer, matrix, start, endPosition, 0.004F, 255, 20, 20, 255);
		} else {
			drawTubeBeam(consumer, matrix, start, endPosition, 0.015F, 255, 0, 0, 32);
			drawTubeBeam(consumer, matrix, start, endPosition, 0.004F, 255, 25, 25, 235);
		}
		// The dot is drawn only for a real hit. A miss ends the beam at MAX_RANGE with no dot.
		if (hit.isHit()) {
			VertexConsumer dotConsumer = buffers.m_6299_(LaserSightRenderTypes.laserDot());
			drawImpactDot(dotConsumer, matrix, hit, camera);
			buffers.m_109912_(LaserSightRenderTypes.laserDot());
		}
	}

	/**
	 * Builds the same first-person origin as render (0.80 forward, 0.32 side, 0.22 down) and
	 * passes it to the overload below.
	 */
	public static void renderTaCzLaser(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Player player, float partialTick) {
		Vec3 eye = player.m_20299_(partialTick);
		Vec3 look = player.m_20252_(partialTick);
		Vec3 right = look.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
		if (right.m_82556_() < 1.0E-4D)
			right = new Vec3(1.0D, 0.0D, 0.0D);
		right = right.m_82541_();
		Vec3 start = eye.m_82549_(look.m_82490_(0.80D)).m_82549_(right.m_82490_(0.32D)).m_82520_(0.0D, -0.22D, 0.0D);
		renderTaCzLaser(poseStack, buffers, player, partialTick, start);
	}

	/**
	 * The ray always starts from the eye along the look vector. The given start point only sets
	 * where the beam is drawn from, and it is replaced by a point 0.15 along the look when it lies
	 * within the 0.25 threshold of the hit.
	 */
	public static void renderTaCzLaser(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Player player, float partialTick, Vec3 start) {
		Vec3 eye = player.m_20299_(partialTick);
		Vec3 look = player.m_20252_(partialTick);
		LaserHit hit = LaserRaycaster.cast(player.m_9236_(), player, eye, eye.m_82549_(look.m_82490_(MAX_RANGE)));
		if (start.m_82557_(hit.position()) < 0.25D) {
			start = eye.m_82549_(look.m_82490_(0.15D));
		}
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		VertexConsumer consumer = buffers.m_6299_(LaserSightRenderTypes.laser());
		drawTubeBeam(consumer, matrix, start, hit.position(), 0.004F, 255, 20, 20, 255);
		buffers.m_109912_(LaserSightRenderTypes.laser());
		if (hit.isHit()) {
			Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
			VertexConsumer dotConsumer = buffers.m_6299_(LaserSightRenderTypes.laserDot());
			drawImpactDot(dotConsumer, matrix, hit, camera);
			buffers.m_109912_(LaserSightRenderTypes.laserDot());
		}
	}

	/**
	 * Draws only the impact dot, at the hit, facing the given camera position; it returns at once
	 * on a miss.
	 */
	public static void renderWorldDot(PoseStack poseStack, MultiBufferSource.BufferSource buffers, LaserHit hit, Vec3 camera) {
		if (!hit.isHit())
			return;
		VertexConsumer consumer = buffers.m_6299_(LaserSightRenderTypes.laserDot());
		drawImpactDot(consumer, poseStack.m_85850_().m_252922_(), hit, camera);
		buffers.m_109912_(LaserSightRenderTypes.laserDot());
	}

	/**
	 * Dot radius in world units for a camera distance. Distance is first clamped to at least 0.05.
	 * Up to 0.5 it uses dotMaxRadius; beyond that a smoothstep over dotSaturationDistance shrinks
	 * it toward dotMinRadius. The result is then pulled by dotCompensation toward distance ×
	 * dotMaxRadius / 10. With defaults at distance 16.5: t = 16/32 = 0.5, s = 0.5, radius = 0.05,
	 * target 0.132, result 0.091.
	 */
	public static float dotWorldRadius(double distance) {
		float nearRadius = dotMaxRadius;
		float farRadius = dotMinRadius;

		double clamped = Math.max(0.05D, distance);
		float radius;
		if (clamped <= 0.5D) {
			radius = nearRadius;
		} else {
			// The divisor never drops below 0.001, so a zero or negative saturation distance
			// cannot divide by zero. t is capped at 1, so past 32.5 the radius holds at
			// dotMinRadius before compensation.
			float t = (float)Math.min(1.0D, (clamped - 0.5D) / Math.max(0.001D, dotSaturationDistance));
			float s = t * t * (3.0F - 2.0F * t);
			radius = nearRadius + (farRadius - nearRadius) * s;
		}

		float finalDesiredScreenRadius = (float)(clamped * (dotMaxRadius / 10.0D));
		radius = radius + (finalDesiredScreenRadius - radius) * dotCompensation;

		// Below 0.5 the radius is scaled down linearly. At 0.25 the mixed value 0.041 becomes
		// 0.0205, so a dot right at the camera shrinks instead of filling the view.
		if (clamped < 0.5D) {
			radius *= (float)(clamped / 0.5D);
		}
		return radius;
	}

	/**
	 * Draws a fixed preview beam from the pose origin to localEnd. It fades from alpha 255 to 120
	 * over the first 60% of its length, then ends in a non-pulsing block-style dot of at least
	 * 0.04 radius.
	 */
	public static void renderPreviewBeam(PoseStack poseStack, MultiBufferSource buffers, Vec3 localEnd) {
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		float beamRadiusBlocks = Math.max(0.002F, beamWidth);

		VertexConsumer consumer = buffers.m_6299_(LaserSightRenderTypes.laser());
		drawGradientBeam(consumer, matrix, new Vec3(0.0D, 0.0D, 0.0D), localEnd, beamRadiusBlocks, laserRed, laserGreen, laserBlue, 255, 120, 0.60F);
		// Batches are ended here only when the source is a BufferSource; other MultiBufferSource
		// types get no such call.
		if (buffers instanceof MultiBufferSource.BufferSource source)
			source.m_109912_(LaserSightRenderTypes.laser());

		// Mapping the x and y axes back through the inverted pose gives local directions. The pose
		// then carries those onto its output x and y, so the dot disc lies flat in that output
		// plane.
		Matrix4f inverse = new Matrix4f(matrix).invert();
		Vector3f localRight3 = inverse.transformDirection(new Vector3f(1.0F, 0.0F, 0.0F)).normalize();
		Vector3f localUp3 = inverse.transformDirection(new Vector3f(0.0F, 1.0F, 0.0F)).normalize();
		Vec3 localRight = new Vec3(localRight3.x, localRight3.y, localRight3.z);
		Vec3 localUp = new Vec3(localUp3.x, localUp3.y, localUp3.z);
		float dotRadius = Math.max(0.04F, dotMaxRadius);
		VertexConsumer dotConsumer = buffers.m_6299_(LaserSightRenderTypes.laserDot());
		drawLaserDot(dotConsumer, matrix, localEnd, localRight, localUp, dotRadius, false);
		if (buffers instanceof MultiBufferSource.BufferSource source)
			source.m_109912_(LaserSightRenderTypes.laserDot());
	}

	/**
	 * Beam and dot in pose-local space. Radii are divided by the pose's first-column length, so
	 * the beamWidth and worldDotRadius values hold once the pose scale is applied.
	 */
	public static void renderLocalBeam(PoseStack poseStack, MultiBufferSource buffers, Vec3 localEnd, boolean drawDot, float worldDotRadius, boolean entityHit, double hitDistance) {
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		Vector3f scale = new Vector3f(matrix.m00(), matrix.m01(), matrix.m02());
		float poseScale = scale.length();
		float beamRadiusBlocks = poseScale > 0.0001F ? beamWidth / poseScale : beamWidth;
		// Hits nearer than 0.5 thin the beam in proportion, down to a floor of 5%; at 0.25 the
		// radius is halved.
		if (hitDistance < 0.5D) {
			beamRadiusBlocks *= (float)Math.max(0.05D, hitDistance / 0.5D);
		}
		int nearAlpha = 255;
		// Hits nearer than 1.0 also lower the starting alpha, with a floor of 0.2. At 0.5 it is
		// round(127.5) = 128, and at 0.1 it is 51.
		if (hitDistance < 1.0D) {
			nearAlpha = (int)Math.round(255.0D * Math.max(0.20D, hitDistance));
		}

		VertexConsumer consumer = buffers.m_6299_(LaserSightRenderTypes.laser());
		// Fade fraction is beamFadeDistance over hit distance. With defaults, a 48-block hit fades
		// to 0 by half its length. A 12-block hit gives 2.0, so its last segment still has alpha
		// 132.
		float fadeFraction = (float)(beamFadeDistance / Math.max(0.1D, hitDistance));
		drawGradientBeam(consumer, matrix, new Vec3(0.0D, 0.0D, 0.0D), localEnd, beamRadiusBlocks, laserRed, laserGreen, laserBlue, nearAlpha, 0, fadeFraction);
		if (buffers instanceof MultiBufferSource.BufferSource source)
			source.m_109912_(LaserSightRenderTypes.laser());
		if (!drawDot) {
			return;
		}
		Matrix4f inverse = new Matrix4f(matrix).invert();
		Vector3f localRight3 = inverse.transformDirection(new Vector3f(1.0F, 0.0F, 0.0F)).normalize();
		Vector3f localUp3 = inverse.transformDirection(new Vector3f(0.0F, 1.0F, 0.0F)).normalize();
		Vec3 localRight = new Vec3(localRight3.x, localRight3.y, localRight3.z);
		Vec3 localUp = new Vec3(localUp3.x, localUp3.y, localUp3.z);
		float localDotRadius = poseScale > 0.0001F ? worldDotRadius / poseScale : worldDotRadius;
		if (dotPulse > 1.0E-5F) {
			// The phase repeats every 1400 ms. With the default dotPulse of 0.035, the radius
			// swings between 96.5% and 103.5%.
			double phase = (System.currentTimeMillis() % 1400L) / 1400.0D * Math.PI * 2.0D;
			localDotRadius *= 1.0F + dotPulse * (float)Math.sin(phase);
		}

		VertexConsumer dotConsumer = buffers.m_6299_(LaserSightRenderTypes.laserDot());
		drawLaserDot(dotConsumer, matrix, localEnd, localRight, localUp, localDotRadius, entityHit);
		if (buffers instanceof MultiBufferSource.BufferSource source)
			source.m_109912_(LaserSightRenderTypes.laserDot());
	}

	/**
	 * Draws an octahedron of six points at ±radius on each axis. It has eight triangular faces, so
	 * 24 vertices in a fixed reddish colour.
	 */
	private static void drawLocalDot(VertexConsumer consumer, Matrix4f matrix, Vec3 center, float radius) {
		float cx = (float)center.f_82479_;
		float cy = (float)center.f_82480_;
		float cz = (float)center.f_82481_;
		float[][] points = {
				{cx + radius, cy, cz}, {cx - radius, cy, cz},
				{cx, cy + radius, cz}, {cx, cy - radius, cz},
				{cx, cy, cz + radius}, {cx, cy, cz - radius}
		};
		int[][] faces = {
				{0, 2, 4}, {2, 1, 4}, {1, 3, 4}, {3, 0, 4},
				{2, 0, 5}, {1, 2, 5}, {3, 1, 5}, {0, 3, 5}
		};
		for (int[] face : faces) {
			for (int index : face) {
				float[] point = points[index];
				consumer.m_252986_(matrix, point[0], point[1], point[2]).m_6122_(255, 35, 35, 255).m_5752_();
			}
		}
	}

	/**
	 * Same two-tube look as render for a non-self shooter, but both the start and the hit come
	 * from the caller, and the beam batch is ended here.
	 */
	public static void renderWorldBeam(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Vec3 start, LaserHit hit, Vec3 camera) {
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		Vec3 end = hit.position();
		VertexConsumer consumer = buffers.m_6299_(LaserSightRenderTypes.laser());
		drawTubeBeam(consumer, matrix, start, end, 0.015F, 255, 0, 0, 32);
		drawTubeBeam(consumer, matrix, start, end, 0.004F, 255, 25, 25, 235);
		buffers.m_109912_(LaserSightRenderTypes.laser());

		if (hit.isHit()) {
			VertexConsumer dot = buffers.m_6299_(LaserSightRenderTypes.laserDot());
			drawImpactDot(dot, matrix, hit, camera);
			buffers.m_109912_(LaserSightRenderTypes.laserDot());
		}
	}

	/**
	 * Third-person beam origin: 0.45 along the look, 0.18 along the side axis, and 0.16 down from
	 * the eye. The side axis has the same x-axis fallback as in render.
	 */
	private static Vec3 muzzle(LivingEntity shooter, float partialTick) {
		Vec3 eye = shooter.m_20299_(partialTick);
		Vec3 look = shooter.m_20252_(partialTick);
		Vec3 right = look.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
		if (right.m_82556_() < 1.0E-4D)
			right = new Vec3(1.0D, 0.0D, 0.0D);
		right = right.m_82541_();
		return eye.m_82549_(look.m_82490_(0.45D))
				.m_82549_(right.m_82490_(0.18D))
				.m_82520_(0.0D, -0.16D, 0.0D);
	}

	/**
	 * Splits the beam into 20 equal tubes, and each gets one alpha taken at its midpoint. The
	 * alpha follows a smoothstep from nearAlpha to farAlpha, reaching farAlpha at fadeFraction of
	 * the length.
	 */
	private static void drawGradientBeam(VertexConsumer consumer, Matrix4f matrix, Vec3 start, Vec3 end, float radius, int red, int green, int blue, int nearAlpha, int farAlpha, float fadeFraction) {
		int segments = 20;
		Vec3 delta = end.m_82546_(start);
		for (int index = 0; index < segments; index++) {
			double t0 = index / (double)segments;
			double t1 = (index + 1) / (double)segments;
			Vec3 segmentStart = start.m_82549_(delta.m_82490_(t0));
			Vec3 segmentEnd = start.m_82549_(delta.m_82490_(t1));
			float middle = (float)((index + 0.5D) / segments);
			// fadeFraction is floored at 0.01 to avoid division by zero. When it is 1 or more, the
			// last midpoint (0.975) never reaches farAlpha.
			float t = Math.min(1.0F, middle / Math.max(0.01F, fadeFraction));
			float ramp = t * t * (3.0F - 2.0F * t);
			int alpha = Math.round(nearAlpha + (farAlpha - nearAlpha) * ramp);
			drawTubeBeam(consumer, matrix, segmentStart, segmentEnd, radius, radius, red, green, blue, alpha);
		}
	}

	private static void drawTubeBeam(VertexConsumer consumer, Matrix4f matrix, Vec3 start, Vec3 end, float radius, int red, int green, int blue, int alpha) {
		drawTubeBeam(consumer, matrix, start, end, radius, radius, red, green, blue, alpha);
	}

	/**
	 * Builds two 8-point rings, around start and end, on the axes u and v, which come from the
	 * direction. Each side is drawn as two triangles, six vertices, with a flat colour and alpha.
	 */
	private static void drawTubeBeam(VertexConsumer consumer, Matrix4f matrix, Vec3 start, Vec3 end, float startRadius, float endRadius, int red, int green, int blue, int alpha) {
		Vec3 axis = end.m_82546_(start);
		// A start and end closer than the 1e-6 threshold draw nothing, since no direction can be
		// formed.
		if (axis.m_82556_() < 1.0E-6D)
			return;
		Vec3 direction = axis.m_82541_();
		Vec3 u = direction.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
		// If the direction and the y axis give a result under the threshold, the x axis is used
		// for u instead.
		if (u.m_82556_() < 1.0E-4D)
			u = direction.m_82537_(new Vec3(1.0D, 0.0D, 0.0D));
		u = u.m_82541_();
		Vec3 v = direction.m_82537_(u).m_82541_();
		Vec3[] startRing = new Vec3[BEAM_SIDES];
		Vec3[] endRing = new Vec3[BEAM_SIDES];
		for (int index = 0; index < BEAM_SIDES; index++) {
			double angle = Math.PI * 2.0D * index / BEAM_SIDES;
			Vec3 startOffset = u.m_82490_(Math.cos(angle) * startRadius).m_82549_(v.m_82490_(Math.sin(angle) * startRadius));
			Vec3 endOffset = u.m_82490_(Math.cos(angle) * endRadius).m_82549_(v.m_82490_(Math.sin(angle) * endRadius));
			startRing[index] = start.m_82549_(startOffset);
			endRing[index] = end.m_82549_(endOffset);
		}
		for (int index = 0; index < BEAM_SIDES; index++) {
			// Wraps the last side back to ring point 0 so the tube closes.
			int next = (index + 1) % BEAM_SIDES;
			vertex(consumer, matrix, startRing[index], red, green, blue, alpha);
			vertex(consumer, matrix, startRing[next], red, green, blue, alpha);
			vertex(consumer, matrix, endRing[next], red, green, blue, alpha);
			vertex(consumer, matrix, startRing[index], red, green, blue, alpha);
			vertex(consumer, matrix, endRing[next], red, green, blue, alpha);
			vertex(consumer, matrix, endRing[index], red, green, blue, alpha);
		}
	}

	/**
	 * Faces the dot toward the camera and pulls its centre toward the camera: 0.008 for block
	 * hits, 0.045 for others. Block hits with a normal get a further 0.002 along it, so the disc
	 * sits just off the surface it lands on.
	 */
	private static void drawImpactDot(VertexConsumer consumer, Matrix4f matrix, LaserHit hit, Vec3 camera) {
		Vec3 toCamera = camera.m_82546_(hit.position());
		// A camera exactly at the hit point gives no facing direction, so no dot is drawn.
		if (toCamera.m_82556_() < 1.0E-6D)
			return;
		Vec3 forward = toCamera.m_82541_();
		double offset = hit.kind() == LaserHit.Kind.BLOCK ? 0.008D : 0.045D;
		Vec3 center = hit.position().m_82549_(forward.m_82490_(offset));
		if (hit.kind() == LaserHit.Kind.BLOCK && hit.normal().m_82556_() > 1.0E-6D) {
			center = center.m_82549_(hit.normal().m_82541_().m_82490_(0.002D));
		}
		Vec3 right = forward.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
		if (right.m_82556_() < 1.0E-6D)
			right = forward.m_82537_(new Vec3(1.0D, 0.0D, 0.0D));
		right = right.m_82541_();
		Vec3 up = right.m_82537_(forward).m_82541_();
		
		// The same 0.05 floor as in dotWorldRadius keeps the sizing input positive.
		double distance = Math.max(0.05D, camera.m_82554_(hit.position()));
		
		float finalDynamicRadius = dotWorldRadius(distance);
		drawLaserDot(consumer, matrix, center, right, up, finalDynamicRadius, hit.kind() == LaserHit.Kind.ENTITY);
	}

	/**
	 * Six translucent discs are drawn from largest to smallest: halo, inner halo, body, mid ring,
	 * core and white centre. Each is brighter toward its centre. Entity hits widen the halo by
	 * dotEntityScale (2× by default) and the body from 0.58 to 0.80 of the radius.
	 */
	private static void drawLaserDot(VertexConsumer consumer, Matrix4f matrix, Vec3 center, Vec3 right, Vec3 up, float radius, boolean entityHit) {
		float halo = entityHit ? radius * dotEntityScale : radius;
		float body = radius * (entityHit ? 0.80F : 0.58F);
		float core = radius * 0.21F;
		float white = radius * 0.065F;
		int r = laserRed;
		int g = laserGreen;
		int b = laserBlue;
		// The three tint levels mix the laser colour toward white. With default green 20 at 0.35:
		// 20 + 235 × 0.35 = 102.25, which rounds to 102; red 255 stays 255.
		int midR = mixWhite(r, 0.35F), midG = mixWhite(g, 0.35F), midB = mixWhite(b, 0.35F);
		int coreR = mixWhite(r, 0.65F), coreG = mixWhite(g, 0.65F), coreB = mixWhite(b, 0.65F);
		int whiteR = mixWhite(r, 0.92F), whiteG = mixWhite(g, 0.92F), whiteB = mixWhite(b, 0.92F);

		drawRadialDisc(consumer, matrix, center, right, up, halo, r, g, b, 16, r, g, b, 0, 56);
		drawRadialDisc(consumer, matrix, center, right, up, halo * 0.72F, r, g, b, 34, r, g, b, 0, 48);
		drawRadialDisc(consumer, matrix, center, right, up, body, r, g, b, 190, r, g, b, 0, 40);
		drawRadialDisc(consumer, matrix, center, right, up, radius * 0.34F, midR, midG, midB, 255, r, g, b, 160, 32);
		drawRadialDisc(consumer, matrix, center, right, up, core, coreR, coreG, coreB, 255, midR, midG, midB, 150, 32);
		drawRadialDisc(consumer, matrix, center, right, up, white, whiteR, whiteG, whiteB, 180, coreR, coreG, coreB, 0, 24);
	}

	/**
	 * A four-disc dot in fixed red tones, which ignores the laser colour fields.
	 */
	private static void drawRe4Dot(VertexConsumer consumer, Matrix4f matrix, Vec3 center, Vec3 right, Vec3 up, float radius) {
		drawRadialDisc(consumer, matrix, center, right, up, radius, 255, 0, 0, 18, 255, 0, 0, 0, 48);
		drawRadialDisc(consumer, matrix, center, right, up, radius * 0.42F, 255, 20, 20, 235, 210, 0, 0, 60, 40);
		drawRadialDisc(consumer, matrix, center, right, up, radius * 0.12F, 255, 120, 120, 255, 255, 40, 40, 170, 32);
		drawRadialDisc(consumer, matrix, center, right, up, radius * 0.04F, 255, 240, 240, 110, 255, 200, 200, 0, 24);
	}

	/**
	 * Linear blend toward 255. Amount 0 keeps the channel and 1 gives 255, and values outside 0 to
	 * 255 are not clamped.
	 */
	private static int mixWhite(int channel, float amount) {
		return Math.round(channel + (255 - channel) * amount);
	}

	/**
	 * Fans the disc into segments triangles, each of three separate vertices: the centre in its
	 * colour and two rim points in the edge colour. The colours blend across the disc. The last
	 * rim point at 2π meets the first, so the disc closes.
	 */
	private static void drawRadialDisc(VertexConsumer consumer, Matrix4f matrix, Vec3 center, Vec3 right, Vec3 up, float radius, int centerRed, int centerGreen, int centerBlue, int centerAlpha, int edgeRed, int edgeGreen, int edgeBlue, int edgeAlpha, int segments) {
		Vec3 previous = center.m_82549_(right.m_82490_(radius));
		for (int index = 1; index <= segments; index++) {
			double angle = Math.PI * 2.0D * index / segments;
			Vec3 current = center.m_82549_(right.m_82490_(Math.cos(angle) * radius)).m_82549_(up.m_82490_(Math.sin(angle) * radius));
			vertex(consumer, matrix, center, centerRed, centerGreen, centerBlue, centerAlpha);
			vertex(consumer, matrix, previous, edgeRed, edgeGreen, edgeBlue, edgeAlpha);
			vertex(consumer, matrix, current, edgeRed, edgeGreen, edgeBlue, edgeAlpha);
			previous = current;
		}
	}

	/**
	 * Emits one coloured vertex, transformed by the matrix.
	 */
	private static void vertex(VertexConsumer consumer, Matrix4f matrix, Vec3 position, int red, int green, int blue, int alpha) {
		consumer.m_252986_(matrix, (float)position.f_82479_, (float)position.f_82480_, (float)position.f_82481_).m_6122_(red, green, blue, alpha).m_5752_();
	}
}
