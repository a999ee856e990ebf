// Stand-in for Minecraft 1.20.1's ServerLevel: a server dimension that adds, ticks and finds entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    /** Host side: every particle batch sent to a player, in order. */
    public final List<SentParticles> particles = new ArrayList<>();

    public record SentParticles(ServerPlayer player) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(new Store(), dimension, false);
        this.server = server;
    }

    /** Host side: the entities and blocks the client's view of this dimension shares. */
    public Store store() {
        return store;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Adds the entity unless it is removed, its UUID is taken or EntityJoinLevelEvent is canceled. */
    public boolean m_7967_(Entity entity) {
        if (entity.m_146910_() || m_8791_(entity.m_20148_()) != null
                || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
            return false;
        entity.setLevel(this);
        store.entities.add(entity);
        return true;
    }

    public Entity m_8791_(UUID uuid) {
        for (Entity entity : store.entities)
            if (!entity.m_146910_() && entity.m_20148_().equals(uuid))
                return entity;
        return null;
    }

    public LevelEntityGetter<Entity> m_142646_() {
        return () -> List.copyOf(store.entities);
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    /** Sends to every player of this level within 32 blocks; returns how many got it. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        int sent = 0;
        for (ServerPlayer player : m_6907_())
            if (sendParticles(player, particle, false, x, y, z, count, dx, dy, dz, speed))
                sent++;
        return sent;
    }

    /** Sends to one player of this level within 32 blocks (512 when forced). */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T particle, boolean force, double x, double y,
            double z, int count, double dx, double dy, double dz, double speed) {
        double range = force ? 512 : 32;
        // Distance comes from player.m_20275_ here, while vanilla measures from the centre of the
        // player's block position.
        if (player.m_9236_() != this || player.m_20275_(x, y, z) >= range * range)
            return false;
        particles.add(new SentParticles(player));
        return true;
    }

    public List<ServerPlayer> players() {
        return m_6907_();
    }

    public List<ServerPlayer> m_6907_() {
        return server.m_6846_().m_11314_().stream().filter(p -> p.m_9236_() == this).toList();
    }

    /** Host side: structures placed in this level, by start position. */
    public final Map<BlockPos, Structure> structures = new LinkedHashMap<>();

    /** The start of the nearest structure with the tag whose chunk is within radius chunks of pos (horizontally). */
    public BlockPos findNearestMapStructure(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnownStructures) {
        BlockPos nearest = null;
        for (Map.Entry<BlockPos, Structure> e : structures.entrySet()) {
            BlockPos at = e.getKey();
            if (e.getValue().is(tag) && Math.abs((at.getX() >> 4) - (pos.getX() >> 4)) <= radius && Math.abs((at.getZ() >> 4) - (pos.getZ() >> 4)) <= radius
                    && (nearest == null || flatDistSqr(at, pos) < flatDistSqr(nearest, pos)))
                nearest = at;
        }
        return nearest;
    }

    private static long flatDistSqr(BlockPos a, BlockPos b) {
        long dx = a.getX() - b.getX(), dz = a.getZ() - b.getZ();
        return dx * dx + dz * dz;
    }

    private void runBlockTicks() {
        List<ScheduledTick> due = store.blockTicks.stream().filter(t -> t.time() <= store.gameTime)
                .sorted(Comparator.comparingLong(ScheduledTick::time)).toList();
        store.blockTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block()))
                tick.block().m_213897_(state, this, tick.pos(), f_46441_);
        }
    }

    public void tick() {
        store.gameTime++;
        runBlockTicks();
        for (Entity entity : List.copyOf(store.entities)) {
            if (!entity.m_146910_() && !(entity instanceof ServerPlayer))
                entity.m_8119_();
        }
    }
}
