/*
 * Produces the audible and visible side of a chain. playStart plays a sound at the first target.
 * show turns the hit path into ArcPacket nodes and sends them to clients near where the chain
 * began.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

final class ChainLightningEffects {
	private ChainLightningEffects() {
	}

	static void playStart(ServerLevel level, LivingEntity target) {
		level.m_5594_(null, target.m_20183_(), SoundEvents.f_12089_, SoundSource.PLAYERS,
				0.4F, 1.65F + level.f_46441_.m_188501_() * 0.18F);
	}

	static void show(ServerLevel level, List<LivingEntity> path) {
		Vec3 source = path.get(0).m_20182_();
		List<ArcPacket.Node> nodes = path.stream()
				.map(entity -> new ArcPacket.Node(entity.m_19879_(), entity.m_20191_().m_82399_()))
				.toList();
		// Only clients within 96 blocks of the first target, in the same dimension, receive the
		// arc.
		PacketDistributor.TargetPoint target = new PacketDistributor.TargetPoint(
				source.f_82479_,
				source.f_82480_,
				source.f_82481_,
				96.0,
				level.m_46472_());
		ArcPacket.CHANNEL.send(PacketDistributor.NEAR.with(() -> target), new ArcPacket(
				level.m_46472_().m_135782_(),
				level.f_46441_.m_188505_(),
				nodes));
	}
}
