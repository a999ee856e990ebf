/*
 * Checks laser sight drawing and ray casting against a booted Host, driving it with commands,
 * moves and ticks and then reading back the vertices buffered under the beam and dot render types.
 * drawn turns buffered vertices into positions by adding an offset, far takes the beam end as the
 * vertex farthest from where the beam starts, and frame renders one frame and checks the dot
 * against that end. Each test boots its own host, so placed blocks, moved players and spawned mobs
 * never leak between tests.
 */
package net.mcreator.dyairdrop.client.laser;

import static net.mcreator.dyairdrop.client.laser.LaserSightRenderer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import net.mcreator.dyairdrop.laser.LaserHit;
import net.mcreator.dyairdrop.laser.LaserRaycaster;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import standin.Host;

class LaserSightTest {
    static final String BEAM = "dyairdrop_laser", DOT = "dyairdrop_laser_dot";
    static final Vec3 O = Vec3.f_82478_;

    /**
     * The first three floats of each vertex are its position. Passing the camera position as
     * offset turns camera-relative vertices back into world coordinates.
     */
    static List<Vec3> drawn(BufferSource b, String type, Vec3 offset) {
        return b.vertices(type).stream().map(v -> new Vec3(v[0], v[1], v[2]).m_82549_(offset)).toList();
    }

    static Vec3 far(List<Vec3> vertices, Vec3 from) {
        // orElseThrow fails the test outright when nothing was buffered under the requested type.
        return vertices.stream().max(Comparator.comparingDouble(from::m_82554_)).orElseThrow();
    }

    /** A frame's beam end (vertex farthest from {@code from}); its dot lies within dotWithin, none if 0. */
    static Vec3 frame(Host host, Vec3 from, double dotWithin) {
        host.client.renderFrame(0);
        BufferSource b = host.client.m_91269_().m_110104_();
        // Beam vertices are stored relative to the main camera, so its position is read after the
        // frame is rendered and used to shift them back.
        Vec3 camera = host.client.f_91063_.m_109153_().m_90583_(), end = far(drawn(b, BEAM, camera), from);
        List<Vec3> dot = drawn(b, DOT, camera);
        // A positive dotWithin demands a dot and a zero demands none, so frame(host, eye, 0)
        // asserts that the beam hit nothing.
        assertEquals(dotWithin > 0, !dot.isEmpty());
        if (dotWithin > 0)
            near(end, dot.get(0), dotWithin);
        return end;
    }

    static void near(Vec3 expected, Vec3 actual, double within) {
        assertTrue(expected.m_82554_(actual) < within, expected + " vs " + actual);
    }

    static LaserHit cast(Host host, Vec3 from, Vec3 to) {
        return LaserRaycaster.cast(host.server.m_129783_(), host.player, from, to);
    }

    @Test
    void sniperBeamEndsOnPlayerBrickOrCow() {
        Host host = Host.boot(false, false);
        host.run("dyairdrop laser spawn");
        Vec3 sniper = new Vec3(0.5, 65, 12.5);
        // With nothing between them, the sniper's beam ends on the player, about 0.83 along z.
        assertEquals(0.83, frame(host, sniper, 0.06).f_82481_, 0.01);

        // The wall rises at z 4 to 5 with a two-block gap at x 0. The player steps to x 1.5, so
        // the beam strikes the wall's face at z 5 inside the block column at x 1.
        host.run("dyairdrop laser wall");
        host.player.m_6034_(1.5, 64, 0.5);
        host.tick(5);
        Vec3 end = frame(host, sniper, 0.02);
        assertEquals(5, end.f_82481_, 0.01);
        assertEquals(1, Math.floor(end.f_82479_));

        // Digging out the block under the player drops them below the beam's line, so the beam now
        // stops on the cow standing at z 6.5, near z 6.98.
        host.server.m_129783_().m_46597_(new BlockPos(0, 63, 0), Blocks.AIR.m_49966_());
        host.player.m_6034_(0.5, 63, 0.5);
        host.tick(5);
        assertEquals(6.98, frame(host, sniper, 0.06).f_82481_, 0.01);
    }

    @Test
    void ownBeamDotsTheBlockLookedAtAndReaches48BlocksAtTheSky() {
        Host host = Host.boot(false, false);
        host.run("dyairdrop laser give");
        Vec3 eye = new Vec3(0.5, 65.62, 0.5);
        host.player.m_146926_(30);
        // Pitching down 30 degrees from an eye 1.62 above the ground at y 64 lands the beam 1.62 /
        // tan 30 = 1.62 * sqrt(3), about 2.81 blocks ahead in +z.
        near(new Vec3(0.5, 64, 0.5 + 1.62 * Math.sqrt(3)), frame(host, eye, 0.012), 0.01);
        host.player.m_146926_(-30);
        // Looking 30 degrees up, the beam finds nothing and is drawn at its full 48-block length
        // with no dot.
        assertEquals(48, eye.m_82554_(frame(host, eye, 0)), 0.01);
    }

    @Test
    void publicRenderCallsDrawWhereAsked() {
        Host host = Host.boot(false, false);
        PoseStack pose = new PoseStack();
        BufferSource b = new BufferSource();
        Vec3 camera = new Vec3(0, 65, 0), at = new Vec3(0, 65, 10);
        // A block hit at z 10 with normal (0, 0, -1) puts the dot 0.01 off the face along the
        // normal, at z 9.99.
        renderWorldBeam(pose, b, new Vec3(0, 65, 1), new LaserHit(at, new Vec3(0, 0, -1), null, null, LaserHit.Kind.BLOCK), camera);
        near(at, far(drawn(b, BEAM, O), camera), 0.016);
        near(new Vec3(0, 65, 9.99), drawn(b, DOT, O).get(0), 1e-4);
        b.clear();
        // A miss draws no dot, so the only dot in the buffer comes from the entity hit. That dot
        // sits 0.045 short of the hit point, toward the camera.
        renderWorldDot(pose, b, LaserHit.miss(at), camera);
        renderWorldDot(pose, b, new LaserHit(new Vec3(0, 65, 16.5), O, host.player, null, LaserHit.Kind.ENTITY), camera);
        near(new Vec3(0, 65, 16.455), drawn(b, DOT, O).get(0), 1e-4);
        assertEquals(0.091, dotWorldRadius(16.5), 5e-4);

        b.clear();
        renderLocalBeam(pose, b, new Vec3(0, 0, -48), true, 0.05F, false, 48);
        // get(959) throws unless the local beam buffered at least 960 vertices.
        assertEquals(0, b.vertices(BEAM).get(959)[6]);
        near(new Vec3(0, 0, -48), drawn(b, DOT, O).get(0), 1e-4);
        b.clear();
        renderPreviewBeam(pose, b, new Vec3(0, 0, -3));
        near(new Vec3(0, 0, -3), drawn(b, DOT, O).get(0), 1e-4);
        near(new Vec3(0, 0, -3), far(drawn(b, BEAM, O), O), 0.01);

        b.clear();
        host.player.m_146926_(30);
        Vec3 from = new Vec3(3, 66, 0), ground = new Vec3(0.5, 64, 0.5 + 1.62 * Math.sqrt(3));
        // With the player pitched 30 degrees down, the dot lands on the same ground point as in
        // the first-person test. The overload taking from must start the beam there, so from is
        // the vertex farthest from the ground point.
        renderTaCzLaser(pose, b, host.player, 0);
        near(ground, drawn(b, DOT, O).get(0), 0.012);
        b.clear();
        renderTaCzLaser(pose, b, host.player, 0, from);
        near(from, far(drawn(b, BEAM, O), ground), 0.005);
    }

    @Test
    void raycasterRules() {
        Host host = Host.boot(false, false);
        // Both ends lie inside stone. A 5e-5 segment is treated as a miss at its end, while a 0.01
        // segment reports the block.
        Vec3 inStone = new Vec3(0.5, 60.5, 0.5), end = inStone.m_82520_(5e-5, 0, 0);
        assertEquals(LaserHit.miss(end), cast(host, inStone, end));
        assertEquals(LaserHit.Kind.BLOCK, cast(host, inStone, inStone.m_82520_(0.01, 0, 0)).kind());

        ServerLevel level = host.server.m_129783_();
        BlockPos brick = new BlockPos(0, 64, 0);
        level.m_46597_(brick, Blocks.f_50222_.m_49966_());
        Vec3 from = new Vec3(0.5, 64.5, -5), to = new Vec3(0.5, 64.5, 5);
        var cow = EntityType.f_20557_.m_262496_(level, brick, null);
        // The brick spans z 0 to 1 and the beam enters it at z 0. Moving the cow only 0.00995
        // toward the shooter flips the result from the brick to the cow, which pins down where one
        // starts to win over the other.
        cow.m_6034_(0.5, 64, 0.47995);
        assertEquals(brick, cast(host, from, to).blockPos());
        cow.m_6034_(0.5, 64, 0.47);
        assertEquals(cow, cast(host, from, to).entity());
        cow.m_146870_();

        var dragon = EntityType.ENDER_DRAGON.m_262496_(level, new BlockPos(0, 80, 0), null);
        dragon.m_7678_(0, 80, 0, 0, 0);
        // A beam at y 82.5 across z 6 hits the dragon at x -0.53, while one at y 85 across z 0
        // misses it completely.
        LaserHit head = cast(host, new Vec3(-10, 82.5, 6), new Vec3(10, 82.5, 6));
        assertEquals(dragon, head.entity());
        near(new Vec3(-0.53, 82.5, 6), head.position(), 1e-9);
        assertEquals(LaserHit.Kind.MISS, cast(host, new Vec3(-10, 85, 0), new Vec3(10, 85, 0)).kind());
        dragon.m_146870_();
        // A dragon whose getParts throws must give a miss rather than an exception escaping from
        // cast.
        var unreadable = new EnderDragon(EntityType.ENDER_DRAGON, level) {
            @Override
            public EnderDragonPart[] getParts() {
                throw new IllegalStateException("parts not ready");
            }
        };
        unreadable.m_6034_(0, 80, 0);
        level.m_7967_(unreadable);
        assertEquals(LaserHit.Kind.MISS, cast(host, new Vec3(-10, 81, 0), new Vec3(10, 81, 0)).kind());
    }
}
