/*
 * Exercises the OBB debug command and the laser test rig commands by running them as the host
 * player and checking return values, world changes and the chat lines collected in each player's
 * received list. Tank is a minimal OBBEntity that places itself at y 64, z 3.5 with the boxes it
 * is given. tagged finds the rig's mobs through LaserTestCommand.TAG, which ties the spawn, clear
 * and turning tests together.
 */
package net.mcreator.dyairdrop.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.atsuishio.superbwarfare.entity.OBBEntity;
import com.atsuishio.superbwarfare.tools.OBB;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import standin.Host;

class LaserAndObbCommandsTest {
    /**
     * The entity type is registered under the bmp_2 id with a 3 by 2 size, so the dump prints that
     * id. The constructor adds the tank to the level itself.
     */
    static class Tank extends Entity implements OBBEntity {
        final List<OBB> obbs;

        Tank(ServerLevel level, double x, OBB... obbs) {
            super(new EntityType<>((t, l) -> null, 3, 2, "superbwarfare:bmp_2"), level);
            this.obbs = List.of(obbs);
            m_6034_(x, 64, 3.5);
            level.m_7967_(this);
        }

        @Override
        public List<?> getOBBs() {
            return obbs;
        }
    }

    static List<String> told(ServerPlayer player) {
        return player.received.stream().map(Component::getString).toList();
    }

    static <T extends Entity> T tagged(Host host, Class<T> type) {
        // findFirst with orElseThrow fails the test if no entity of the type carries the rig tag.
        return host.server.m_129783_().entities().stream().filter(e -> type.isInstance(e) && e.m_19880_().contains(LaserTestCommand.TAG))
                .map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void obbSaysTheOtherModIsMissing() throws Exception {
        Host host = Host.boot(false, false);
        String name = ObbDebugCommand.class.getName();
        // The compiled bytes of ObbDebugCommand are redefined in a loader that refuses every
        // com.atsuishio class, so register runs as if the other mod were absent.
        byte[] code = ObbDebugCommand.class.getResourceAsStream("ObbDebugCommand.class").readAllBytes();
        ClassLoader withoutIt = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (n.startsWith("com.atsuishio."))
                    throw new ClassNotFoundException(n);
                // Only the command class itself is defined here. Anything else is delegated, so
                // the parent's copy of the command, which can see the mod, is never used.
                return n.equals(name) ? defineClass(n, code, 0, code.length) : super.loadClass(n, resolve);
            }
        };
        withoutIt.loadClass(name).getMethod("register", CommandDispatcher.class).invoke(null, host.server.m_129892_().m_82094_());
        assertEquals(0, host.run("dyairdrop obb"));
        // In that case the command returns 0 and sends exactly one line to the player.
        assertEquals(List.of("[OBB] 未检测到 OBBEntity（卓越前线未加载）"), told(host.player));
    }

    @Test
    void obbDumpsObbEntitiesWithin32Blocks() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        // The first tank's two boxes combine to x 1..4, y 63.5..66, z 2..5, giving a size of 3 x
        // 2.5 x 3. The centre y of 64.75 minus the tank's y of 64 gives the 0.75 offset, and 64 -
        // 63.5 gives the 0.5 bottom offset. The second tank has no boxes, and the third at x 40
        // falls outside the 32-block radius.
        new Tank(level, 2.5, new OBB(new AABB(1, 63.5, 2, 3, 65, 4)), new OBB(new AABB(2, 65, 3, 4, 66, 5)));
        new Tank(level, -3);
        new Tank(level, 40, new OBB(new AABB(40, 64, 0, 41, 65, 1)));
        assertEquals(1, host.run("dyairdrop obb"));
        assertEquals(List.of("[OBB] superbwarfare:bmp_2 | OBBs=2 | size=3.000 x 2.500 x 3.000 | min=(1.000, 63.500, 2.000)"
                + " | max=(4.000, 66.000, 5.000) | centerOffset=(0.000, 0.750, 0.000) | bottomOffset=0.500",
                "[OBB] entity.superbwarfare.bmp_2: no OBBs"), told(host.player));
    }

    @Test
    void laserSpawnWallAndClearBuildAndRemoveTheRig() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        level.m_46597_(new BlockPos(0, 64, 12), Blocks.f_50069_.m_49966_());
        // Stone is placed at (0, 64, 12) beneath where the sniper appears, at (0.5, 65, 12.5).
        assertEquals(1, host.run("dyairdrop laser spawn"));
        Pillager sniper = tagged(host, Pillager.class);
        assertEquals(new Vec3(0.5, 65, 12.5), sniper.m_20182_());
        assertEquals("Laser Test Sniper", sniper.m_7770_().getString());
        assertTrue(sniper.m_21525_() && Math.abs(sniper.m_146908_()) == 180);
        assertEquals(new Vec3(0.5, 64, 6.5), tagged(host, Cow.class).m_20182_());

        // The wall is a 5 x 5 square at z 4 minus the two-block gap at x 0, y 65 and 66, so 25 - 2
        // = 23 blocks are placed. A second call places none and returns 0.
        assertEquals(23, host.run("dyairdrop laser wall"));
        for (int x = -2; x <= 2; x++)
            for (int y = 64; y <= 68; y++)
                assertEquals(x == 0 && (y == 65 || y == 66), level.m_8055_(new BlockPos(x, y, 4)).m_60795_());
        assertEquals(0, host.run("dyairdrop laser wall"));
        // clear removes the two tagged mobs, the sniper and the cow, and leaves only the player in
        // the level.
        assertEquals(2, host.run("dyairdrop laser clear"));
        assertEquals(List.of(host.player), level.entities());
        assertTrue(told(host.player).get(4).contains("清除了 2 个"));
    }

    @Test
    void laserHelpGiveSbwAndRefusals() {
        Host host = Host.boot(false, false);
        assertEquals(1, host.run("dyairdrop laser"));
        assertEquals(5, told(host.player).size());
        assertTrue(told(host.player).get(3).startsWith("§6[Laser] §f/dyairdrop laser sbw "));
        // A source with permission level 4 and the name Server. give returns 0 through it, and the
        // player's hand stays empty.
        var console = new CommandSourceStack(host.player, Vec3.f_82478_, Vec2.f_82462_, null, 4, "Server", null, host.server, null);
        var commands = host.server.m_129892_();
        assertEquals(0, commands.m_230957_(console, "dyairdrop laser give"));
        assertTrue(host.player.m_21205_().m_41619_());
        assertEquals(1, host.run("dyairdrop laser give"));
        assertEquals("Laser Sight", host.player.m_21205_().m_41786_().getString());
        assertEquals(0, host.run("dyairdrop laser sbw"));
        // Both refusals are relayed to the host player: index 5 follows the five help lines, and
        // index 8 is the sbw failure after the successful give.
        assertEquals(List.of("A player is required to run this command here", "[Laser] 未检测到卓越前线，或 BMP-2 生成失败"),
                List.of(told(host.player).get(5), told(host.player).get(8)));

        // A level 1 player sees every laser branch, including the bare one, as an unknown command,
        // which gives six such messages.
        ServerPlayer low = host.addPlayer("Low", 1);
        for (String branch : List.of("", " give", " spawn", " wall", " sbw", " clear"))
            assertEquals(0, commands.m_230957_(low.m_20203_(), "dyairdrop laser" + branch));
        assertEquals(6, told(low).stream().filter(m -> m.startsWith("Unknown or incomplete command")).count());
    }

    @Test
    void taggedMobsNearAPlayerTurnToItEveryFifthTick() {
        Host host = Host.boot(false, false);
        host.run("summon minecraft:cow 0.5 64 20.5");
        host.run("dyairdrop laser spawn");
        // Index 1 is the cow summoned by command. It has no rig tag, so its yaw must never change.
        Entity plain = host.server.m_129783_().entities().get(1);
        float plainYaw = plain.m_146908_();
        Pillager sniper = tagged(host, Pillager.class);
        host.player.m_6034_(12.5, 64, 12.5);
        StringBuilder yaws = new StringBuilder();
        // The yaw is recorded before each tick. It starts at -180 and turns 30 degrees toward the
        // player at x 12.5 once every five ticks until it settles at -90.
        for (int t = 0; t < 16; t++, host.tick(1))
            yaws.append((int) sniper.m_146908_()).append(' ');
        assertTrue(yaws.toString().matches("(-180 ){1,5}(-150 ){5}(-120 ){5}(-90 )+"), yaws.toString());
        assertEquals(-90, sniper.f_20885_);
        assertEquals(plainYaw, plain.m_146908_());
        host.player.m_6034_(12.5, 64, 61);
        // After the player moves far away along z, the sniper keeps its last yaw of -90.
        host.tick(10);
        assertEquals(-90, sniper.m_146908_());
    }
}
