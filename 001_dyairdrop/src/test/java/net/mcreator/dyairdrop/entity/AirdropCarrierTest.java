/*
 * Tests the vehicle airdrop carrier. Summoned by command, it falls a fixed step per tick and,
 * while falling, holds a ticket on its chunk if FORCELOAD is set. When it lands it removes itself
 * and leaves a VehicleContainerEntity carrying its yaw, payload id, pin flag and waypoint target.
 * A waypoint target also puts a temporary Xaero waypoint on the client. A save and load round trip
 * keeps payload id and pin.
 */
package net.mcreator.dyairdrop.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import standin.Host;
import xaero.common.minimap.waypoints.Waypoint;

class AirdropCarrierTest {
    static <T extends Entity> List<T> all(Host host, Class<T> type) {
        // Reads the level's entity store directly, so the carrier and container are found without
        // going through any lookup by position.
        return host.server.m_129783_().store().entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static List<Waypoint> waypoints(Host host) {
        // The waypoints come from the Xaero minimap session on the client player's connection.
        return ((Host.XaeroConnection) host.client.f_91074_.f_108617_).getXaero_minimapSession().getWaypointsManager()
                .getWaypoints().getList();
    }

    private static VehicleAirdropEntity summon(Host host, double y) {
        host.run("summon dyairdrop:vehicle_airdrop 0.5 " + y + " 0.5");
        return all(host, VehicleAirdropEntity.class).get(0);
    }

    @Test
    void carrierFallsLandsAndDropsItsContainerWithAWaypoint() {
        Host host = Host.boot(true, false);
        ServerLevel level = host.server.m_129783_();
        VehicleAirdropEntity carrier = summon(host, 80);
        carrier.m_146922_(45f);
        carrier.setPayloadId("minecraft:cow");
        carrier.setPin(true);
        carrier.getPersistentData().m_128359_("waypoint_target", "@a");
        host.tick(39);
        // Falling from 80 to 64.4 in 39 ticks is 0.4 per tick. The chunk ticket is at (0, 0), and
        // no container exists yet.
        assertEquals(64.4, carrier.m_20186_(), 1e-9);
        var tickets = level.getChunkSource().chunkMap.getDistanceManager().tickets;
        assertEquals(List.of(new ChunkPos(0, 0)), tickets.stream().map(t -> t.pos()).toList());
        assertTrue(all(host, VehicleContainerEntity.class).isEmpty());

        // The 40th tick reaches y 64. The carrier is removed, its ticket released, and the
        // container appears at the same spot with yaw 45.
        host.tick(1);
        assertTrue(carrier.m_213877_());
        assertTrue(tickets.isEmpty());
        VehicleContainerEntity container = all(host, VehicleContainerEntity.class).get(0);
        assertEquals(List.of(0.5, 64.0, 0.5, 45.0), List.of(container.m_20185_(), container.m_20186_(), container.m_20189_(),
                (double) container.m_146908_()));
        assertEquals("minecraft:cow/true/@a", container.getPayloadId() + "/" + container.isPin() + "/"
                + container.getPersistentData().m_128461_("waypoint_target"));
        Waypoint waypoint = waypoints(host).get(0);
        // The waypoint sits on the block position (0, 64, 0) and is temporary.
        assertEquals(List.of(0, 64, 0), List.of(waypoint.getX(), waypoint.getY(), waypoint.getZ()));
        assertEquals("Vehicle Container", waypoint.getName());
        assertTrue(waypoint.isTemporary());
    }

    @Test
    void withoutForceloadOrTargetNoTicketNoWaypointAndBelowTheWorldItJustGoes() {
        Host host = Host.boot(true, false);
        ServerLevel level = host.server.m_129783_();
        // With FORCELOAD off no ticket is taken. Falling 2 blocks at 0.4 per tick lands within the
        // 11 ticks given, and with no waypoint target no waypoint is made.
        AirdropconfigConfiguration.FORCELOAD.set(false);
        summon(host, 66);
        host.tick(1);
        assertTrue(level.getChunkSource().chunkMap.getDistanceManager().tickets.isEmpty());
        host.tick(10);
        assertEquals(1, all(host, VehicleContainerEntity.class).size());
        assertTrue(waypoints(host).isEmpty());

        AirdropconfigConfiguration.FORCELOAD.set(true);
        // From -70, 34 ticks at 0.4 reach -83.6, and the next tick removes the carrier. No ticket
        // is left, and the only container is still the earlier one.
        VehicleAirdropEntity falling = summon(host, -70);
        host.tick(34);
        assertEquals(-83.6, falling.m_20186_(), 1e-9);
        host.tick(1);
        assertTrue(falling.m_213877_());
        assertTrue(level.getChunkSource().chunkMap.getDistanceManager().tickets.isEmpty());
        assertEquals(1, all(host, VehicleContainerEntity.class).size());
    }

    @Test
    void saveAndLoadKeepPayloadIdAndPinAndBlankFallsBackToRavager() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        VehicleAirdropEntity carrier = summon(host, 80);
        carrier.setPayloadId("minecraft:cow");
        carrier.setPin(true);
        CompoundTag tag = carrier.save();
        VehicleAirdropEntity loaded = (VehicleAirdropEntity) EntityType.create(tag, level).orElseThrow();
        assertEquals("minecraft:cow/true", loaded.getPayloadId() + "/" + loaded.isPin());

        // A blank payload id falls back to minecraft:ravager on load, and pin reads back false.
        tag.m_128359_("PayloadId", " ");
        tag.m_128379_("Pin", false);
        loaded = (VehicleAirdropEntity) EntityType.create(tag, level).orElseThrow();
        assertEquals("minecraft:ravager/false", loaded.getPayloadId() + "/" + loaded.isPin());
    }
}
