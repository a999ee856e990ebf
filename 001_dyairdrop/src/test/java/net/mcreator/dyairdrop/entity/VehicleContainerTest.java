/*
 * Drives vehicle containers through a booted Host. When the player opens a summoned container, it
 * lays a platform of blocks and spawns one held payload mob, and ticking the host walks it through
 * its timed phases. The helpers read the world state the container changes: platform blocks in the
 * level's block store, four status flags on the payload, sounds, particles and the player's last
 * chat line. The tests also cover payload id fallback, carrying on after a save and reload,
 * cleanup when killed or unloaded, and the debug open command.
 */
package net.mcreator.dyairdrop.entity;

import static net.mcreator.dyairdrop.entity.AirdropCarrierTest.all;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.dyairdrop.init.DyairdropModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

class VehicleContainerTest {
    /**
     * Persistent-data key that marks a payload as held by a container; held reads it as its fourth
     * flag.
     */
    private static final String OWNER = "dyairdrop_container";

    /**
     * Summons the container at (x, 64, 0.5) and returns the last container in the list from all,
     * which is taken to be the one just summoned.
     */
    private static VehicleContainerEntity summon(Host host, double x) {
        host.run("summon dyairdrop:vehicle_container " + x + " 64 0.5");
        List<VehicleContainerEntity> found = all(host, VehicleContainerEntity.class);
        return found.get(found.size() - 1);
    }

    /**
     * Returns the only mob that is not a container, so it is called only while a single container
     * has opened and spawned one payload.
     */
    private static Mob payload(Host host) {
        return (Mob) all(host, Mob.class).stream().filter(e -> !(e instanceof VehicleContainerEntity)).findFirst().orElseThrow();
    }

    /**
     * Counts platform blocks across the whole block store, so the platforms of every container in
     * the level add up.
     */
    private static long platforms(ServerLevel level) {
        return level.store().blocks.values().stream().filter(s -> s.m_60713_(DyairdropModBlocks.VEHICLE_CONTAINER_PLATFORM.get())).count();
    }

    /**
     * Joins four payload flags with slashes, ending with whether the owner key is present.
     * "true/true/true/true" means fully held and "false/false/false/false" means fully released.
     */
    private static String held(Mob payload) {
        return payload.m_20068_() + "/" + payload.f_19794_ + "/" + payload.m_21525_() + "/" + payload.getPersistentData().m_128441_(OWNER);
    }

    /** Saves the entity, unloads it with its chunk, and adds what the saved tag loads back. */
    private static Entity rejoin(ServerLevel level, Entity entity) {
        CompoundTag tag = entity.save();
        entity.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        Entity loaded = EntityType.create(tag, level).orElseThrow();
        level.m_7967_(loaded);
        return loaded;
    }

    /**
     * Text of the newest chat message sent to the host player.
     */
    private static String last(Host host) {
        return host.player.received.get(host.player.received.size() - 1).getString();
    }

    @Test
    void rightClickOpensThenPayloadIsFreedAndTheContainerShatters() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        BlockPos stone = new BlockPos(1, 64, 1);
        level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        VehicleContainerEntity container = summon(host, 0.5);
        // The player interacts twice in the main hand; the later checks find one open container
        // and one payload, so the second interaction neither reopens nor spawns again.
        host.player.m_36157_(container, InteractionHand.MAIN_HAND);
        host.player.m_36157_(container, InteractionHand.MAIN_HAND);
        assertTrue(container.isOpen());
        // The samples below fit a footprint of x from -3 to 3 and z from -5 to 4, which is 7 × 10
        // = 70 cells at y 64. The stone placed at (1, 64, 1) is left in place, leaving 69; the
        // stone-free site in the unload test counts 70.
        assertEquals(69, platforms(level));
        var platform = DyairdropModBlocks.VEHICLE_CONTAINER_PLATFORM.get();
        // The expected result is |x| < 4 and z < 5: (-3, -5) and (3, 4) fall inside, while (4, 0)
        // and (0, 5) fall just outside.
        for (int[] xz : new int[][] {{-3, -5}, {3, 4}, {4, 0}, {0, 5}})
            assertEquals(Math.abs(xz[0]) < 4 && xz[1] < 5, level.m_8055_(new BlockPos(xz[0], 64, xz[1])).m_60713_(platform));
        assertEquals(2, all(host, Mob.class).size());
        Mob payload = payload(host);
        assertEquals("minecraft:ravager", payload.m_6095_().toString());
        // The payload is spawned 1.7 above the container's y of 64.
        assertEquals(65.7, payload.m_20186_(), 1e-9);
        assertEquals("true/true/true/true", held(payload));
        assertEquals(List.of("controller/open"), container.getAnimatableInstanceCache().getTriggeredAnimations());
        assertEquals("minecraft:block.iron_door.open", level.sounds.get(0).sound().toString());

        // Timeline from opening: at 27 ticks the container is still solid. At 28 it is passable
        // with a 1.6-high box and the payload's first two flags are cleared. At 60 the payload is
        // fully released, and at 401 the container is removed.
        host.tick(27);
        assertFalse(container.isPassable());
        host.tick(1);
        assertTrue(container.isPassable());
        assertEquals(1.6, container.m_20191_().f_82292_ - container.m_20191_().f_82289_, 1e-6);
        assertEquals("false/false/true/true", held(payload));
        host.tick(32);
        assertEquals("false/false/false/false", held(payload));
        // After 28 + 32 + 340 = 400 ticks the container is still present; one more tick removes
        // it.
        host.tick(340);
        assertFalse(container.m_213877_());
        host.tick(1);
        assertTrue(container.m_213877_());
        assertEquals(0, platforms(level));
        // Cleanup removes only platform blocks, so the stone inside the footprint survives.
        assertEquals(Blocks.f_50069_, level.m_8055_(stone).m_60734_());
        assertEquals(1, level.particles.size());
        // Over the whole run only one more sound plays after the door-open sound.
        assertEquals(2, level.sounds.size());
    }

    @Test
    void payloadIdFallsBackToRavager() {
        Host host = Host.boot(false, false);
        // A valid mob id is used as given, while a malformed id, an unknown id and the player type
        // all fall back to ravager.
        String[] ids = {"minecraft:cow", "Not An Id", "minecraft:no_such_mob", "minecraft:player"};
        String[] expected = {"minecraft:cow", "minecraft:ravager", "minecraft:ravager", "minecraft:ravager"};
        for (int i = 0; i < ids.length; i++) {
            // The containers sit 20 blocks apart, so each box search finds only this container's
            // payload.
            VehicleContainerEntity container = summon(host, 20 * i + 0.5);
            container.setPayloadId(ids[i]);
            host.player.m_36157_(container, InteractionHand.MAIN_HAND);
            List<Mob> payloads = host.server.m_129783_().m_6443_(Mob.class, container.m_20191_(), e -> e != container);
            assertEquals(expected[i], payloads.get(0).m_6095_().toString(), ids[i]);
        }
    }

    @Test
    void savedAtTick30AndLoadedItCarriesOn() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        VehicleContainerEntity container = summon(host, 0.5);
        host.player.m_36157_(container, InteractionHand.MAIN_HAND);
        Mob payload = payload(host);
        // The container is saved 30 ticks after opening, already past the 28-tick point where it
        // turns passable.
        host.tick(30);
        VehicleContainerEntity loaded = (VehicleContainerEntity) rejoin(level, container);
        assertTrue(loaded.isOpen() && loaded.isPassable());
        // The loaded copy keeps the same count: at 59 ticks the payload is still partly held, at
        // 60 it is released and at 401 the container is removed, just as in the unsaved run.
        host.tick(29);
        assertEquals("false/false/true/true", held(payload));
        host.tick(1);
        assertEquals("false/false/false/false", held(payload));
        host.tick(341);
        assertTrue(loaded.m_213877_());
        assertEquals(0, platforms(level));
    }

    @Test
    void killedFreesThePayloadUnloadedKeepsItAndAnOrphanIsReleasedOnJoin() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        VehicleContainerEntity killed = summon(host, 0.5);
        host.player.m_36157_(killed, InteractionHand.MAIN_HAND);
        host.tick(5);
        Mob freed = payload(host);
        // Killing the container five ticks in frees the payload at once and removes all platform
        // blocks.
        killed.m_6074_();
        assertEquals("false/false/false/false", held(freed));
        assertEquals(0, platforms(level));

        VehicleContainerEntity unloaded = summon(host, 40.5);
        host.player.m_36157_(unloaded, InteractionHand.MAIN_HAND);
        host.tick(5);
        Mob held = level.m_6443_(Mob.class, unloaded.m_20191_(), e -> e != unloaded).get(0);
        // Unloading does not count as an ending: the payload stays fully held and this stone-free
        // site keeps all 70 platform blocks.
        unloaded.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        host.tick(1);
        assertEquals("true/true/true/true", held(held));
        assertEquals(70, platforms(level));

        // When the payload is reloaded on its own, with its container gone, it is released within
        // one tick.
        Mob rejoined = (Mob) rejoin(level, held);
        host.tick(1);
        assertEquals("false/false/false/false", held(rejoined));
    }

    @Test
    void debugOpenTakesTheNearestContainerWithin32BlocksAtLevel2() {
        Host host = Host.boot(false, false);
        VehicleContainerEntity far = summon(host, 50.5);
        // The only container is at x 50.5, beyond 32 blocks, so the command returns 0 and reports
        // that none was found.
        assertEquals(0, host.run("dyairdrop open"));
        assertEquals("[DEBUG] No vehicle container within 32 blocks", last(host));
        assertFalse(far.isOpen());

        VehicleContainerEntity farther = summon(host, 30.5);
        VehicleContainerEntity near = summon(host, 6.5);
        // A permission level 1 player gets 0 and opens nothing. The host's run returns 1 and opens
        // only the container at 6.5, the nearest of 6.5, 30.5 and 50.5.
        var guest = host.addPlayer("Guest", 1);
        assertEquals(0, host.server.m_129892_().m_230957_(guest.m_20203_(), "dyairdrop open"));
        assertFalse(near.isOpen());
        assertEquals(1, host.run("dyairdrop open"));
        assertTrue(near.isOpen());
        assertFalse(farther.isOpen());
        assertFalse(far.isOpen());
        assertEquals("[DEBUG] Opened nearest vehicle container", last(host));
    }
}
