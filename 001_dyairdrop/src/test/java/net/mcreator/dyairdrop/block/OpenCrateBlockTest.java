/*
 * Exercises the open crate block on a booted host with a client: placement from its item, the
 * chest menu on right-click, shape, light and harvest rules by state and tool, and how replacing
 * the block affects minimap waypoints under REMOVE_WAYPOINT_ON_OPEN.
 */
package net.mcreator.dyairdrop.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.mcreator.dyairdrop.init.*;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import standin.Host;

class OpenCrateBlockTest {
    static final BlockPos POS = new BlockPos(2, 64, 0);
    final Host host = Host.boot(true, false);
    final ServerLevel level = host.server.m_129783_();

    static BlockState facing(Direction d) {
        return DyairdropModBlocks.LOCKEDAIRDROPWEAPONOPEN.get().m_49966_().m_61124_(LockedairdropweaponopenBlock.FACING, d);
    }

    BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }

    /**
     * Counts the waypoints in the client minimap session, reached by casting the player's
     * connection to Host.XaeroConnection.
     */
    int waypoints() {
        return ((Host.XaeroConnection) host.client.f_91074_.f_108617_).getXaero_minimapSession().getWaypointsManager().getWaypoints().getList().size();
    }

    @Test
    void placedFromItsItemItFacesThePlayerAndRightClickOpensItsLoot() {
        ItemStack stack = new ItemStack(DyairdropModItems.LOCKEDAIRDROPWEAPONOPEN.get());
        host.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        host.player.m_146922_(-90);
        ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(host.player, InteractionHand.MAIN_HAND, stack, hit(POS.m_7495_())));
        assertEquals(List.of(facing(Direction.WEST), 0), List.of(level.m_8055_(POS), stack.m_41613_()));
        level.m_8055_(POS).m_60664_(level, host.player, InteractionHand.MAIN_HAND, hit(POS));
        assertSame(level.m_7702_(POS), assertInstanceOf(ChestMenu.class, host.player.f_36096_).m_39261_());
        assertInstanceOf(ContainerScreen.class, host.client.f_91080_);
    }

    @Test
    void shapeLightAndHarvestTierFollowStateAndTool() {
        List<String> shapes = new ArrayList<>();
        List<Integer> light = new ArrayList<>();
        for (Direction d : List.of(Direction.NORTH, Direction.SOUTH, Direction.EAST)) {
            for (int s = 0; s < 2; s++)
                shapes.add(facing(d).m_61124_(LockedairdropweaponopenBlock.BLOCKSTATE, s).m_60651_(level, POS, CollisionContext.m_82749_()).m_83215_().toString());
            light.add(facing(d).m_60791_());
        }
        String ns = "AABB[-0.25, 0.0, 0.0] -> [1.25, 0.75, 1.0]", ew = "AABB[0.0, 0.0, -0.25] -> [1.0, 0.75, 1.25]";
        assertEquals(List.of(ns, ns, ns, ns, ew, ew), shapes);
        assertEquals(List.of(15, 0, 7), light);
        List<Boolean> harvest = new ArrayList<>();
        for (Item tool : List.of(Items.f_42585_, new TieredItem(() -> 2, null), new TieredItem(() -> 3, null))) {
            host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
            harvest.add(facing(Direction.NORTH).m_60734_().canHarvestBlock(facing(Direction.NORTH), level, POS, host.player));
        }
        assertEquals(List.of(false, false, true), harvest);
    }

    @Test
    void removalDropsTheWaypointOpeningOnlyWithTheConfigAndBlockEventsReachTheEntity() {
        // Setting ANIMATION on the placed crate keeps the waypoint, since the block itself is
        // unchanged, while turning it into air removes it.
        String add = "addwaypointxaero @s 2 64 0 \"Drop\" \"D\" 6 2 false";
        host.run(add);
        level.m_46597_(POS, facing(Direction.NORTH));
        level.m_46597_(POS, facing(Direction.NORTH).m_61124_(LockedairdropweaponopenBlock.ANIMATION, 1));
        assertEquals(1, waypoints());
        level.m_46597_(POS, Blocks.AIR.m_49966_());
        assertEquals(0, waypoints());
        // Each pass adds a waypoint and then replaces a locked crate with the open one: with the
        // flag off the waypoint survives, with it on it is dropped; the second pass starts by
        // overwriting the first pass's open crate with a locked one.
        for (boolean remove : List.of(false, true)) {
            AirdropconfigConfiguration.REMOVE_WAYPOINT_ON_OPEN.set(remove);
            level.m_46597_(POS, DyairdropModBlocks.LOCKEDAIRDROPWEAPON.get().m_49966_());
            host.run(add);
            level.m_46597_(POS, facing(Direction.NORTH));
            assertEquals(remove ? 0 : 1, waypoints());
        }

        List<Integer> events = new ArrayList<>();
        // The block entity is put straight into the level's store and its m_7531_ records its
        // arguments, so m_7696_ with 1 and 7 shows the block passes both on to it.
        level.store().blockEntities.put(POS, new BlockEntity(null, POS, facing(Direction.NORTH)) {
            @Override
            public boolean m_7531_(int id, int param) {
                return events.addAll(List.of(id, param));
            }
        });
        level.m_7696_(POS, facing(Direction.NORTH).m_60734_(), 1, 7);
        assertEquals(List.of(1, 7), events);
    }
}
