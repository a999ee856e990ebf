package net.mcreator.dyairdrop.client.chainlightning;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.mcreator.dyairdrop.content.chainlightning.ArcPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * The chain-lightning render layer: each hop is a fork-tree of translucent layered ribbons (see
 * {@link ArcShape}/{@link ArcRibbon}) between two anchor points. Hops start one after another; in
 * each, a conductive {@code head} races along the segment, a strike pulse and a weaker second
 * pulse brighten it, and it then slowly fades out.
 */
@Mod.EventBusSubscriber(modid = "dyairdrop", value = Dist.CLIENT)
public final class ElectricArcRenderer {
    /**
     * Times are in ticks, measured as game time plus partial tick. Each hop starts 1.05 ticks
     * after the previous one.
     */
    private static final double HOP_DELAY = 1.05;
    /**
     * Each hop lives 8.2 ticks. A 3-hop chain lasts 8.2 + 2 * 1.05 = 10.3 ticks.
     */
    private static final double LIFETIME = 8.2;
    /**
     * When full, the oldest discharges are dropped first.
     */
    private static final int MAX_CHAINS = 32;
    private static final Vec3 UP = new Vec3(0, 1, 0);
    /** Active discharges, oldest first; capped at {@link #MAX_CHAINS}. */
    private static final Deque<Discharge> ACTIVE = new ArrayDeque<>();

    private record Hop(ArcShape leader) {
    }

    private record Discharge(ArcPacket packet, double time, Hop[] hops) {
    }

    private ElectricArcRenderer() {
    }

    /** Server sent a chain: build its shapes once and start its discharge animation. */
    public static void accept(ArcPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        // Chains for a dimension other than the loaded level are ignored.
        if (level == null || !level.m_46472_().m_135782_().equals(packet.dimension())) {
            return;
        }
        List<ArcPacket.Node> nodes = packet.nodes();
        // One hop exists per consecutive node pair. A single node yields no hops, and an empty
        // node list makes the size negative and throws.
        Hop[] hops = new Hop[nodes.size() - 1];
        for (int i = 0; i < hops.length; i++) {
            double length = nodes.get(i).position().m_82554_(nodes.get(i + 1).position());
            long seed = packet.seed() + 7919L * i; // decorrelated per hop, shared by its fork
            hops[i] = new Hop(new ArcShape(seed, length));
        }
        while (ACTIVE.size() >= MAX_CHAINS) {
            ACTIVE.removeFirst();
        }
        // The partial tick is included so the animation starts at this frame, not at the last
        // tick.
        ACTIVE.addLast(new Discharge(packet, level.m_46467_() + mc.m_91296_(), hops));
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on logout keeps chains from a previous world from drawing in the next one.
        ACTIVE.clear();
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES || ACTIVE.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) {
            return;
        }
        float partial = event.getPartialTick();
        double now = level.m_46467_() + partial;
        // A chain expires once its last hop's lifetime ends, or when the player changes dimension.
        ACTIVE.removeIf(arc -> now - arc.time() > LIFETIME + (arc.hops().length - 1) * HOP_DELAY
                || !level.m_46472_().m_135782_().equals(arc.packet().dimension()));
        if (ACTIVE.isEmpty()) {
            return;
        }

        Vec3 camera = event.getCamera().m_90583_();
        Matrix4f pose = event.getPoseStack().m_85850_().m_252922_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        VertexConsumer out = buffers.m_6299_(ArcRibbon.TYPE);
        for (Discharge arc : ACTIVE) {
            List<ArcPacket.Node> nodes = arc.packet().nodes();
            // Anchors are resolved every frame so arcs follow moving entities.
            Vec3 from = anchor(level, nodes.get(0), camera, partial);
            for (int i = 0; i < arc.hops().length; i++) {
                Vec3 to = anchor(level, nodes.get(i + 1), camera, partial);
                double age = now - arc.time() - i * HOP_DELAY;
                if (age >= 0 && age < LIFETIME) {
                    drawHop(out, pose, arc.hops()[i], from, to, age);
                }
                from = to;
            }
        }
        // The arc layer is flushed here so it draws in this stage instead of with the later batch.
        buffers.m_109912_(ArcRibbon.TYPE);
    }

    /**
     * Arc endpoint in camera-relative space: the entity's chest if it is still within 5 blocks of
     * the node, otherwise the node's fixed position.
     */
    private static Vec3 anchor(ClientLevel level, ArcPacket.Node node, Vec3 camera, float partial) {
        Entity entity = level.m_6815_(node.entityId());
        // 25 is 5 squared, so the entity is ignored once it is more than 5 blocks from the node.
        if (entity == null || entity.m_20182_().m_82557_(node.position()) > 25.0) {
            return node.position().m_82546_(camera);
        }
        // Chest height at the body center, pushed out to the hitbox side facing the camera.
        Vec3 chest = entity.m_20318_(partial).m_82520_(0, entity.m_20206_() * 0.57, 0)
                .m_82546_(camera); // m_20318_ is the feet anchor — render space is camera-relative
        // The horizontal direction from the body toward the camera, since chest is
        // camera-relative.
        Vec3 facing = new Vec3(-chest.f_82479_, 0, -chest.f_82481_).m_82541_();
        // Dividing by the largest component pushes the point out to the square hitbox side.
        // Head-on, width 0.6 gives 0.32. On a diagonal, extent 0.707 stretches it to about 0.45.
        // The 0.1 floor bounds the push.
        double extent = Math.max(Math.abs(facing.f_82479_), Math.abs(facing.f_82481_));
        return chest.m_82549_(facing.m_82490_(entity.m_20205_() * 0.53 / Math.max(0.1, extent)));
    }

    private static void drawHop(VertexConsumer out, Matrix4f pose, Hop hop, Vec3 from, Vec3 to, double age) {
        Vec3 axis = to.m_82546_(from);
        // Hops shorter than about 0.07 blocks are skipped.
        if (axis.m_82556_() < 0.005) {
            return;
        }
        // Near-vertical axes use X instead of up so the cross product does not collapse.
        Vec3 u = axis.m_82537_(Math.abs(axis.m_82541_().f_82480_) > 0.92 ? new Vec3(1, 0, 0) : UP).m_82541_();
        Vec3 v = axis.m_82537_(u).m_82541_();
        // The head reaches the far anchor after 1.55 ticks.
        double head = Mth.m_14008_(age / 1.55, 0.0, 1.0);   // how far the discharge front has traveled
        double first = pulse(age, 1.70, 1.05);              // initial strike
        double second = pulse(age, 4.35, 0.62);             // second, weaker pulse
        double tail = Math.exp(-Math.max(0, age - 2.0) * 0.54);  // slow fade after the strike
        double fade = Mth.m_14008_((LIFETIME - age) / 1.5, 0.0, 1.0);  // linger, then dissolve
        // At age 1.70: first = 1, second ≈ 0, tail = 1, fade = 1, so power is 0.45 + 0.90 = 1.35
        // and the radius peaks at 0.092.
        double power = (0.45 * tail + first * 0.90 + second * 0.58) * fade;

        drawShape(out, pose, hop.leader(), from, axis, u, v, head, power, 0.078 + first * 0.014);
    }

    private static double pulse(double age, double center, double width) {
        double d = (age - center) / width;
        return Math.exp(-d * d);
    }

    private static void drawShape(VertexConsumer out, Matrix4f pose, ArcShape shape, Vec3 from,
            Vec3 axis, Vec3 u, Vec3 v, double head, double power, double radius) {
        for (ArcShape.Stroke stroke : shape.strokes) {
            // Strokes whose start the head has not reached stay hidden.
            if (head <= stroke.start()) {
                continue;
            }
            Vec3[] local = stroke.points();
            // Clip at the head front so the stroke opens up behind it.
            Vec3[] path = new Vec3[local.length];
            int count = 0;
            for (int i = 0; i < local.length; i++) {
                Vec3 point = local[i];
                if (point.f_82479_ > head) {
                    if (i > 0) {
                        Vec3 last = local[i - 1];
                        // Interpolates to the point where the axis position equals head. The floor
                        // avoids dividing by zero when both points share an axis position.
                        point = last.m_165921_(point, (head - last.f_82479_) / Math.max(0.0001, point.f_82479_ - last.f_82479_));
                        path[count++] = from.m_82549_(axis.m_82490_(point.f_82479_))
                                .m_82549_(u.m_82490_(point.f_82480_))
                                .m_82549_(v.m_82490_(point.f_82481_));
                    }
                    break;
                }
                path[count++] = from.m_82549_(axis.m_82490_(point.f_82479_))
                        .m_82549_(u.m_82490_(point.f_82480_))
                        .m_82549_(v.m_82490_(point.f_82481_));
            }
            // Branches draw at 66% of the main brightness and taper, while the main stroke keeps
            // its full width.
            ArcRibbon.draw(out, pose, path, count, radius * stroke.width(),
                    power * (stroke.branch() ? 0.66 : 1.0), stroke.branch());
        }
    }

}
