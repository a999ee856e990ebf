/*
 * Covers the chain lightning demo. A saved on/off flag is switched by command, and while it is on,
 * a player's melee hit with the held item, or an arrow hit, on a pillager passes damage on to
 * nearby pillagers. ArcPacket then carries the chain's positions to the client, which draws them
 * as electric discharge vertices that are read back here. Each test boots a fresh host, and logOut
 * ends the client session afterwards.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.DoubleStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import standin.Host;

class ChainLightningTest {
    private static final String ON = "闪电链演示已开启", OFF = "闪电链演示已关闭";
    private static final ResourceLocation OVERWORLD = Level.f_46428_.m_135782_();
    private Host host;
    private ServerLevel level;

    @BeforeEach
    void boot() {
        host = Host.boot(false, false);
        level = host.server.m_129783_();
    }

    @AfterEach
    void logOut() {
        host.client.logOut();
    }

    private <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 64, z);
        level.m_7967_(mob);
        return mob;
    }

    private void hold(ItemStack stack) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    /**
     * Renders one frame at the given partial tick and returns the camera-relative discharge
     * vertices.
     */
    private List<float[]> frame(float partialTick) {
        host.client.renderFrame(partialTick);
        return host.client.m_91269_().m_110104_().vertices("dyairdrop_electric_discharge");
    }

    /** The drawn arc's world x range (vertices are camera-relative). */
    private double[] xRange(List<float[]> vertices) {
        // The camera is taken to sit at the player's x, since no test here moves the camera away
        // from the player.
        double camera = host.player.m_20185_();
        return new double[] {vertices.stream().mapToDouble(v -> v[0] + camera).min().orElseThrow(),
                vertices.stream().mapToDouble(v -> v[0] + camera).max().orElseThrow()};
    }

    private void send(ResourceLocation dimension, double... xs) {
        // Every node gets id -1 and sits at y 65, z 3.5, so only the x values vary.
        List<ArcPacket.Node> nodes = DoubleStream.of(xs).mapToObj(x -> new ArcPacket.Node(-1, new Vec3(x, 65, 3.5))).toList();
        ArcPacket.CHANNEL.send(PacketDistributor.PLAYER.with(() -> host.player), new ArcPacket(dimension, 7L, nodes));
    }

    @Test
    void hitOnAPillagerJumpsToTheNextAndTheClientDrawsTheArc() {
        assertEquals(1, host.run("chainlightning on"));
        hold(new ItemStack(Items.f_42585_));
        Pillager target = spawn(EntityType.f_20513_, 3.5, 0.5), next = spawn(EntityType.f_20513_, 5.5, 0.5);
        float full = next.m_21223_();

        // The struck pillager loses 1 and the next in the chain loses 3, with exactly one sound
        // played.
        host.player.m_5706_(target);
        assertEquals(full - 1.0F, target.m_21223_());
        assertEquals(full - 3.0F, next.m_21223_());
        assertEquals(List.of(SoundEvents.f_12089_), level.sounds.stream().map(Level.PlayedSound::sound).toList());

        // After one tick the client draws the arc between the two pillagers, within x 2.5 to 6.
        host.tick(1);
        List<float[]> arc = frame(0.5F);
        assertFalse(arc.isEmpty());
        double[] x = xRange(arc);
        assertTrue(x[0] > 2.5 && x[1] < 6.0, x[0] + ".." + x[1]);
    }

    @Test
    void commandReportsAndSwitchesASavedFlagForLevelTwo() {
        // With the flag off, the bare command and status both return 0.
        assertEquals(0, host.run("chainlightning"));
        assertEquals(0, host.run("chainlightning status"));
        ServerPlayer low = host.addPlayer("Low", 1), op = host.addPlayer("Op", 2);
        // A level 1 player cannot switch the flag.
        assertEquals(0, host.server.m_129892_().m_230957_(low.m_20203_(), "chainlightning on"));
        assertEquals(1, host.run("chainlightning on"));
        // The flag still reads as on after the saved data is reloaded.
        level.m_8895_().reload();
        assertEquals(1, host.run("chainlightning status"));
        assertEquals(1, host.run("chainlightning off"));
        assertEquals(0, host.run("chainlightning"));
        // Each call reports the state once: off, off (status), on, on (status after reload), off,
        // off.
        assertEquals(List.of(OFF, OFF, ON, ON, OFF, OFF), host.player.received.stream().map(Component::getString).toList());
        assertFalse(low.received.stream().map(Component::getString).anyMatch(ON::equals));
        // The level 2 player sees both switches echoed with a Dev prefix, while the level 1 player
        // sees neither.
        assertEquals(List.of("[Dev: " + ON + "]", "[Dev: " + OFF + "]"), op.received.stream().map(Component::getString).toList());
    }

    @Test
    void chainTakesTheNearestUnhitEnemyInSightOneToThreeTimes() {
        host.run("chainlightning on");
        hold(new ItemStack(Items.f_42585_));
        Pillager target = spawn(EntityType.f_20513_, 3.5, 0.5);
        Cow cow = spawn(EntityType.f_20557_, 4.5, 1.5);
        // spawned farthest first: each hop must pick the nearest, and the one it came from is nearer still
        Pillager d = spawn(EntityType.f_20513_, 14.5, 0.5), c = spawn(EntityType.f_20513_, 11.0, 0.5),
                b = spawn(EntityType.f_20513_, 8.0, 0.5), a = spawn(EntityType.f_20513_, 5.5, 0.5);
        List<Pillager> line = List.of(a, b, c, d);
        float full = target.m_21233_();
        Set<Integer> hops = new HashSet<>();
        // Eight ticks between attacks outlast the cooldown, since the cooldown test shows 7 ticks
        // are not enough. Health is reset every round.
        for (int i = 0; i < 40; i++) {
            host.tick(8);
            target.m_21153_(full);
            line.forEach(p -> p.m_21153_(full));
            host.player.m_5706_(target);
            // Damaged pillagers must always be a prefix of a, b, c, d, each losing 3. Over 40
            // rounds, chains of 1, 2 and 3 hops must all occur, and never 0 or 4.
            int n = (int) line.stream().filter(p -> p.m_21223_() < full).count();
            hops.add(n);
            for (int j = 0; j < line.size(); j++)
                assertEquals(j < n ? full - 3.0F : full, line.get(j).m_21223_(), "pillager " + j + " of " + n + " hops");
            assertEquals(full - 1.0F, target.m_21223_());
        }
        assertEquals(Set.of(1, 2, 3), hops);
        // The cow sits nearer than b but is never hit, so only enemies take part in the chain.
        assertEquals(cow.m_21233_(), cow.m_21223_());
    }

    @Test
    void noChainWhenOffForACowBareHandsTheChainsOwnDamageAWallOrWithinTheCooldown() {
        Pillager target = spawn(EntityType.f_20513_, 3.5, 0.5), next = spawn(EntityType.f_20513_, 5.5, 0.5);
        Cow cow = spawn(EntityType.f_20557_, 3.5, 2.5);
        float full = next.m_21223_();
        hold(new ItemStack(Items.f_42585_));
        // This hit comes while the flag is still off. The following attacks are the cow, chain
        // lightning damage, a bare hand, and a hit blocked by a two-high stone column at x 4
        // between the pillagers; none of them chains.
        host.player.m_5706_(target);
        host.run("chainlightning on");
        host.player.m_5706_(cow);
        target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(
                ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("dyairdrop", "chain_lightning"))), host.player), 3.0F);
        hold(ItemStack.f_41583_);
        host.player.m_5706_(target);
        hold(new ItemStack(Items.f_42585_));
        for (int y = 64; y < 66; y++)
            level.m_46597_(new BlockPos(4, y, 0), Blocks.f_50069_.m_49966_());
        host.player.m_5706_(target);
        assertEquals(full, next.m_21223_());

        for (int y = 64; y < 66; y++)
            level.m_46597_(new BlockPos(4, y, 0), Blocks.AIR.m_49966_());
        // With the column gone the chain reaches the next pillager. Seven ticks later it is still
        // refused, and one more tick lets it through.
        host.player.m_5706_(target);
        assertEquals(full - 3.0F, next.m_21223_());
        host.tick(7);
        host.player.m_5706_(target);
        assertEquals(full - 3.0F, next.m_21223_());
        host.tick(1);
        host.player.m_5706_(target);
        assertEquals(full - 6.0F, next.m_21223_());
    }

    @Test
    void arrowChainIsCreditedToItsShooterWhoGetsNoArcBeyond96Blocks() {
        host.run("chainlightning on");
        Pillager target = spawn(EntityType.f_20513_, 3.5, 0.5), next = spawn(EntityType.f_20513_, 5.5, 0.5);
        float full = next.m_21223_();
        // The shooter stands at x 100.5, about 97 blocks from the target. The arrow's chain still
        // deals its 3 damage, but no arc reaches that player.
        host.player.m_6034_(100.5, 64, 0.5);
        new Arrow(level, host.player).hit(target);
        assertEquals(full - 3.0F, next.m_21223_());
        assertTrue(frame(0.5F).isEmpty());

        hold(new ItemStack(Items.f_42585_));
        host.player.m_5706_(target);
        // A melee hit made right after the arrow's chain does not chain again.
        assertEquals(full - 3.0F, next.m_21223_());
    }

    @Test
    void clientStartsHopsInTurnDropsTheArcInTimeAndRefusesOtherDimensionsAndBadSizes() {
        // Three nodes at x 3, 5 and 7. The arc first reaches below x 4, passes 5.3 a tick later,
        // has its start past 4.5 six ticks after that, and is gone after two more ticks.
        send(OVERWORLD, 3, 5, 7);
        assertTrue(xRange(frame(0.5F))[1] < 4.0);
        host.tick(1);
        assertTrue(xRange(frame(0.6F))[1] > 5.3);
        host.tick(6);
        assertTrue(xRange(frame(0.55F))[0] > 4.5);
        host.tick(2);
        assertTrue(frame(0.3F).isEmpty());

        // A packet for another dimension is not drawn.
        send(new ResourceLocation("the_nether"), 3, 5);
        assertTrue(frame(0.5F).isEmpty());
        // One node and five nodes are both rejected with IllegalArgumentException while building
        // or sending, and nothing is drawn for them.
        assertThrows(IllegalArgumentException.class, () -> send(OVERWORLD, 3));
        assertThrows(IllegalArgumentException.class, () -> send(OVERWORLD, 3, 5, 7, 9, 11));
        assertTrue(frame(0.5F).isEmpty());
    }

    @Test
    void loggingOutClearsTheArcs() {
        send(OVERWORLD, 3, 5);
        assertFalse(frame(0.5F).isEmpty());
        host.client.logOut();
        ClientLevel world = new ClientLevel(level);
        // Rejoining with a new client level after logging out shows no leftover arc.
        host.client.join(host.player, world, new LocalPlayer(world, host.player, new ClientPacketListener()));
        assertTrue(frame(0.5F).isEmpty());
    }
}
