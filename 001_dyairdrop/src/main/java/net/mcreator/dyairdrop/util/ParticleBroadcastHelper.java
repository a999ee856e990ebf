package net.mcreator.dyairdrop.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sends forced (long-distance) particles only to players within
 * {@link #MAX_FORCE_VISIBLE_DISTANCE} of the emitter, instead of to every
 * player in the dimension.
 */
public final class ParticleBroadcastHelper {
	/**
	 * Max world distance at which force-flagged particles are sent to a player.
	 */
	private static final double MAX_FORCE_VISIBLE_DISTANCE = 512.0;

	private ParticleBroadcastHelper() {}

	/**
	 * Same as a {@code ServerLevel#sendParticles(...)} call with
	 * {@code force=true}, but the particle stream is only sent to players
	 * within {@link #MAX_FORCE_VISIBLE_DISTANCE} of the emitter instead of to
	 * every player in the dimension.
	 */
	public static void sendWithinForceVisibleRange(ServerLevel level, ParticleOptions particle,
			double x, double y, double z, int count,
			double offsetX, double offsetY, double offsetZ, double speed) {
		// Squared distances avoid a square root per player. 512² = 262144.
		double maxDistanceSquared = MAX_FORCE_VISIBLE_DISTANCE * MAX_FORCE_VISIBLE_DISTANCE;
		for (ServerPlayer player : level.players()) {
			if (player.distanceToSqr(x, y, z) <= maxDistanceSquared) {
				// The per-player overload with force=true keeps long-range visibility. Only
				// players in this level are checked.
				level.sendParticles(player, particle, true, x, y, z, count, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
