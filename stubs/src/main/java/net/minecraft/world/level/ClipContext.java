// Stand-in for Minecraft 1.20.1's ClipContext: a ray from one point to another and which block shape stops it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;

    /**
     * The fluid mode and entity are dropped, so fluids never stop the ray and shapes use the empty
     * collision context, not the entity's.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
    }

    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }

    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        CollisionContext context = CollisionContext.m_82749_();
        return block == Block.COLLIDER ? state.m_60742_(level, pos, context) : state.m_60651_(level, pos, context);
    }

    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
