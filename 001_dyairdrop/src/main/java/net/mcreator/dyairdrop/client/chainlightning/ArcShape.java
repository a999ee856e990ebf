package net.mcreator.dyairdrop.client.chainlightning;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/**
 * A discharge's *shape* — built once per hop from the shared seed, in local space (main axis =
 * length). Main bolt plus at most one short forked branch, each a wobbly polyline with a width
 * factor; the animation only varies which part a conductive head has reached and how bright each
 * stroke is, never the geometry.
 */
final class ArcShape {
    /** One polyline of the bolt; {@code start} is the normalized axis position where it begins to show. */
    record Stroke(Vec3[] points, double width, double start, boolean branch) {
    }

    final List<Stroke> strokes = new ArrayList<>();

    ArcShape(long seed, double length) {
        RandomSource random = RandomSource.m_216335_(seed);
        // Segment count is ceil(length / 0.85), clamped to 2..7. A length of 3 gives ceil(3.53) =
        // 4.
        int segments = Mth.m_14045_(Mth.m_14165_(length / 0.85), 2, 7);
        Vec3[] main = new Vec3[segments + 1];
        // The ends sit exactly on the axis at x 0 and 1, so the bolt meets both anchors. X is a
        // fraction of the length, while y and z are in blocks.
        main[0] = Vec3.f_82478_;
        main[segments] = new Vec3(1.0, 0.0, 0.0);
        double angle = random.m_188500_() * Math.PI * 2.0;
        // Sideways span is 14% of the length, capped at 0.40 blocks. A length of 2 gives 0.28.
        double span = Math.min(0.40, length * 0.14);
        for (int i = 1; i < segments; i++) {
            // Turning about half a turn ±0.675 rad each step sends consecutive kinks to
            // alternating sides.
            angle += Math.PI + (random.m_188500_() - 0.5) * 1.35;
            double offset = span * (0.55 + random.m_188500_() * 0.45);
            // Jitter moves each kink up to ±0.19 of a segment along the axis.
            double advance = (i + (random.m_188500_() - 0.5) * 0.38) / segments;
            main[i] = new Vec3(advance, Math.cos(angle) * offset, Math.sin(angle) * offset);
        }
        strokes.add(new Stroke(main, 1.0, 0.0, false));
        // A branch needs at least 3 segments and a 65% roll, and it then roots at an interior
        // point only.
        if (segments >= 3 && random.m_188501_() < 0.65F) {
            Vec3 root = main[1 + random.m_188503_(segments - 1)];
            double reach = Math.min(length * 0.19, 0.69);
            double heading = Math.atan2(root.f_82481_, root.f_82480_);
            // Axis steps are divided by length to convert blocks into axis fraction, while
            // sideways steps stay in blocks.
            Vec3 elbow = root.m_82520_(reach * 0.32 / length, reach * 0.54 * Math.cos(heading), reach * 0.54 * Math.sin(heading));
            heading += 0.78;
            Vec3 tip = elbow.m_82520_(reach * 0.48 / length, reach * 0.46 * Math.cos(heading), reach * 0.46 * Math.sin(heading));
            // Start equals the root's axis position, so the branch appears only once the head
            // passes its root.
            strokes.add(new Stroke(new Vec3[]{root, elbow, tip}, 0.42, root.f_82479_, true));
        }
    }
}
