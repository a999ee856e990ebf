/*
 * Checks two world helpers against a booted Host. One sends forced particle broadcasts limited by
 * distance. The other is ChunkLoadHelper's single chunk ticket under an entity, read straight from
 * the distance manager's ticket set.
 */
package net.mcreator.dyairdrop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.mcreator.dyairdrop.init.DyairdropModEntities;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.DistanceManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

class ChunkAndParticleHelperTest {
    @Test
    void forcedParticlesReachOnlyPlayersWithin512Blocks() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        ServerPlayer near = host.addPlayer("Near", 0), far = host.addPlayer("Far", 0);
        near.m_6034_(100.5, 64, 0.5);
        far.m_6034_(600.5, 64, 0.5);
        ParticleBroadcastHelper.sendWithinForceVisibleRange(level, new BlockParticleOption(ParticleTypes.f_123794_,
                Blocks.f_50069_.m_49966_()), 0.5, 64, 0.5, 8, 0, 0, 0, 0);
        assertEquals(List.of(host.player, near), level.particles.stream().map(ServerLevel.SentParticles::player).toList());
    }

    @Test
    void ticketFollowsTheEntityAndForceloadOffOnlyRemoves() {
        ServerLevel level = Host.boot(false, false).server.m_129783_();
        Set<DistanceManager.Ticket> tickets = level.getChunkSource().chunkMap.getDistanceManager().tickets;
        // Lists the chunk of every live ticket, so a stray extra ticket would show up as a second
        // entry.
        Supplier<List<ChunkPos>> chunks = () -> tickets.stream().map(DistanceManager.Ticket::pos).toList();
        Entity drop = DyairdropModEntities.VEHICLE_AIRDROP.get().m_20615_(level);
        drop.m_6034_(5, 100, 5);
        ChunkLoadHelper.add(drop, level);
        // The position (5, 5) lies in chunk (0, 0).
        assertEquals(List.of(new ChunkPos(0, 0)), chunks.get());
        drop.m_6034_(40, 100, -20);
        // Adding again moves the ticket instead of adding a second one. (40, -20) falls in chunk
        // (2, -2), since 40 >> 4 is 2 and -20 >> 4 floors to -2.
        ChunkLoadHelper.add(drop, level);
        assertEquals(List.of(new ChunkPos(2, -2)), chunks.get());
        ChunkLoadHelper.remove(drop, level);
        assertTrue(tickets.isEmpty());

        // With FORCELOAD off, add takes away the existing ticket and clears the entity's forceload
        // flag instead of loading the chunk.
        ChunkLoadHelper.add(drop, level);
        AirdropconfigConfiguration.FORCELOAD.set(false);
        ChunkLoadHelper.add(drop, level);
        assertTrue(tickets.isEmpty());
        assertFalse(drop.getPersistentData().getBoolean(ChunkLoadHelper.NBT_FORCELOAD));
    }
}
