/*
 * Checks the vehicle container platform: rays stop on it, and it is invisible but solid up to 1.6
 * blocks.
 */
package net.mcreator.dyairdrop.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.dyairdrop.init.DyairdropModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import standin.Host;

class VehicleContainerPlatformBlockTest {
    private static final BlockPos POS = new BlockPos(5, 70, 5);

    /**
     * Boots a fresh host on each call and places the platform's default state at POS.
     */
    private static ServerLevel placePlatform() {
        ServerLevel level = Host.boot(false, false).server.m_129783_();
        level.m_46597_(POS, DyairdropModBlocks.VEHICLE_CONTAINER_PLATFORM.get().m_49966_());
        return level;
    }

    @Test
    void rayCastDownStopsOnThePlatform() {
        // A downward ray through the column's center from y 80 to y 60 hits POS at y 71.6, which
        // is 70 plus the box height of 1.6.
        BlockHitResult hit = placePlatform().m_45547_(new ClipContext(new Vec3(5.5, 80, 5.5), new Vec3(5.5, 60, 5.5),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        assertEquals(POS, hit.m_82425_());
        assertEquals(71.6, hit.m_82450_().f_82480_, 1e-9);
    }

    @Test
    void invisibleWithOutlineAndCollisionFromZeroTo1_6() {
        ServerLevel level = placePlatform();
        BlockState state = level.m_8055_(POS);
        assertEquals(RenderShape.INVISIBLE, state.m_60734_().m_7514_(state));
        String box = new AABB(0, 0, 0, 1, 1.6, 1).toString();
        assertEquals(box, state.m_60651_(level, POS, CollisionContext.m_82749_()).m_83215_().toString());
        assertEquals(box, state.m_60742_(level, POS, CollisionContext.m_82749_()).m_83215_().toString());
    }
}
