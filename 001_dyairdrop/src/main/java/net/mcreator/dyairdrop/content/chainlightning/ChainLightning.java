/*
 * Starts a chain of lightning from a damaged enemy when a server player is the attacker. onDamage
 * filters the hit, then checks the shared ChainLightningState for the on switch and for the
 * player's cooldown. jump then repeatedly asks findNextTarget for the nearest unvisited enemy
 * within range and in clear sight, damages it and continues from there. The cooldown is stamped
 * only once a first hop is found, and the collected path goes to ChainLightningEffects for the
 * sound and the client arc.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

final class ChainLightning {
	private static final ResourceKey<DamageType> DAMAGE_TYPE = ResourceKey.m_135785_(Registries.f_268580_,
			new ResourceLocation("dyairdrop", "chain_lightning"));
	private static final int MIN_HOPS = 1;
	private static final int MAX_HOPS = 3;

	private ChainLightning() {
	}

	static void onDamage(LivingEntity target, DamageSource source, float amount) {
		// Ignoring damage of the chain's own type stops the secondary hits dealt in jump from
		// starting chains of their own.
		if (amount <= 0.0F || !(target instanceof Enemy) || source.m_276093_(DAMAGE_TYPE)
				|| !(target.m_9236_() instanceof ServerLevel level)) {
			return;
		}

		Entity direct = source.m_7640_();
		Entity sender = source.m_7639_();
		// credit projectile hits to the projectile's owner
		if (!(sender instanceof ServerPlayer) && direct instanceof Projectile projectile) {
			sender = projectile.m_19749_();
		}
		if (!(sender instanceof ServerPlayer player) || player.m_9236_() != level ||
				(source.m_276093_(DamageTypes.f_268464_) && player.m_21205_().m_41619_())) {
			return;
		}

		ChainLightningState state = ChainLightningState.get(level.m_7654_());
		// The tick comes from the same server-wide level that holds the saved state, not from this
		// level, so players in every dimension share one clock for cooldowns.
		long tick = level.m_7654_().m_129783_().m_46467_();
		if (!state.isEnabled() || state.isOnCooldown(player, tick, ChainLightningConfig.COOLDOWN.get())) {
			return;
		}
		jump(level, player, target, state, tick);
	}

	private static void jump(ServerLevel level, ServerPlayer player, LivingEntity target, ChainLightningState state,
			long tick) {
		double range = ChainLightningConfig.RANGE.get();
		Set<LivingEntity> visited = new HashSet<>();
		visited.add(target);
		LivingEntity current = target;
		List<LivingEntity> path = new ArrayList<>(MAX_HOPS + 1);
		path.add(target);
		DamageSource source = new DamageSource(
				level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DAMAGE_TYPE), player);
		// The count is MIN_HOPS plus a random draw taken with MAX_HOPS as its argument;
		// ArcPacket's reader accepts only two to four nodes, the first target plus one to three
		// hops.
		int jumps = MIN_HOPS + level.m_213780_().m_188503_(MAX_HOPS);
		for (int i = 0; i < jumps; i++) {
			LivingEntity next = findNextTarget(level, player, current, visited, range);
			if (next == null) {
				break;
			}
			// Because the cooldown is marked only on the first success, a hit with no reachable
			// neighbour leaves the player free to chain on the next hit.
			if (i == 0) {
				state.markTriggered(player, tick);
				ChainLightningEffects.playStart(level, target);
			}
			visited.add(next);
			path.add(next);
			next.m_6469_(source, ChainLightningConfig.DAMAGE.get().floatValue());
			current = next;
		}
		if (path.size() > 1) {
			ChainLightningEffects.show(level, path);
		}
	}

	private static LivingEntity findNextTarget(ServerLevel level, ServerPlayer player, LivingEntity from,
			Set<LivingEntity> visited, double range) {
		Vec3 start = center(from);
		LivingEntity best = null;
		// Distances are compared squared, so a range of 6 gives a limit of 36 and a candidate 5
		// blocks away scores 25. An equal score also passes, so a later tie with a clear sight
		// line replaces the earlier one.
		double bestDistance = range * range;
		for (LivingEntity candidate : level.m_6443_(LivingEntity.class, from.m_20191_().m_82400_(range), entity ->
				entity instanceof Enemy && entity.m_6084_() && !entity.m_5833_() && !visited.contains(entity) &&
						!player.m_7307_(entity))) {
			Vec3 end = center(candidate);
			double distance = start.m_82557_(end);
			if (distance > bestDistance) {
				continue;
			}
			// only jump to targets with a clear line of sight
			if (level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
					from)).m_6662_() == HitResult.Type.MISS) {
				best = candidate;
				bestDistance = distance;
			}
		}
		return best;
	}

	private static Vec3 center(LivingEntity entity) {
		return entity.m_20191_().m_82399_();
	}
}
