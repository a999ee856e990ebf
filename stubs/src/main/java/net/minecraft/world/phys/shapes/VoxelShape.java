// Stand-in for Minecraft 1.20.1's VoxelShape: a block shape kept as a list of boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public List<AABB> m_83299_() {
        // Unmodifiable, unlike Minecraft's toAabbs, which builds a new mutable list each call.
        return boxes;
    }

    public AABB m_83215_() {
        if (boxes.isEmpty())
            throw new UnsupportedOperationException("No bounds for empty shape.");
        return boxes.stream().reduce(AABB::m_82367_).get();
    }

    /** The segment's hit on this shape placed at pos: inside when from already lies in it, null when it misses. */
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        Vec3 delta = to.m_82546_(from);
        if (boxes.isEmpty() || delta.m_82556_() < 1.0E-7)
            return null;
        for (AABB box : boxes)
            if (box.m_82386_(pos.getX(), pos.getY(), pos.getZ()).m_82390_(from))
                return new BlockHitResult(from, nearest(delta).m_122424_(), pos, true);
        return AABB.m_82342_(boxes, from, to, pos);
    }

    private static Direction nearest(Vec3 v) {
        Direction best = Direction.NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : Direction.values()) {
            double dot = v.m_82526_(Vec3.m_82528_(d.m_122436_()));
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }
}
