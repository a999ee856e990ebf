/*
 * Exercises WaypointHelper against a Host booted with the Xaero client side, reading the host
 * player's waypoints from its client connection. It covers adding and removing waypoints by target
 * selector and naming them in the player's language. It also checks how a target is picked from an
 * entity tag and from the global and signal gun scope settings. Finally it tests the quoting and
 * raw-argument helpers used to build and read an addwaypointxaero command line.
 */
package net.mcreator.dyairdrop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.context.CommandContext;
import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.mcreator.dyairdrop.configuration.GlobalWaypointScope;
import net.mcreator.dyairdrop.configuration.SignalgunWaypointScope;
import net.mcreator.dyairdrop.init.DyairdropModEntities;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import standin.Host;
import xaero.common.minimap.waypoints.Waypoint;

class WaypointHelperTest {
    /**
     * Translation key for the waypoint name; the "Crate" passed beside it shows only when the
     * player's language lacks the key.
     */
    private static final String KEY = "entity.dyairdrop.vehicle_container";

    private static List<Waypoint> waypoints(Host host) {
        return ((Host.XaeroConnection) host.client.f_91074_.f_108617_).getXaero_minimapSession().getWaypointsManager()
                .getWaypoints().getList();
    }

    @Test
    void addsTheGlobalWaypointInThePlayersLanguageAndRemovesIt() {
        Host host = Host.boot(true, false);
        ServerLevel level = host.server.m_129783_();
        BlockPos pos = new BlockPos(12, 65, -7);
        WaypointHelper.addWaypoint(level, pos, WaypointHelper.getGlobalTarget(), KEY, "Crate");
        // The name is translated into the player's language as "Vehicle Container" rather than the
        // fallback.
        Waypoint added = waypoints(host).get(0);
        assertEquals(List.of(12, 65, -7), List.of(added.getX(), added.getY(), added.getZ()));
        assertEquals("Vehicle Container", added.getName());
        // Removing with an empty target still clears the host player's waypoint.
        WaypointHelper.removeWaypoint(level, pos, "");
        assertTrue(waypoints(host).isEmpty());
    }

    @Test
    void targetsFromTheTagAndEveryScope() {
        Host host = Host.boot(false, false);
        CompoundTag tag = new CompoundTag();
        // An empty tag gives no target, the dymap flag alone targets every player, and an explicit
        // target overrides the flag.
        assertEquals("", WaypointHelper.getTarget(tag));
        tag.m_128379_(WaypointHelper.NBT_DYMAP, true);
        assertEquals("@a", WaypointHelper.getTarget(tag));
        tag.m_128359_(WaypointHelper.NBT_TARGET, "Dev");
        assertEquals("Dev", WaypointHelper.getTarget(tag));

        AirdropconfigConfiguration.GLOBAL_WAYPOINT_RADIUS.set(48.0);
        // Expected targets are indexed by scope ordinal. The radius scope formats the configured
        // 48 as "..48.0", and the last scope gives no target.
        List<String> global = List.of("@a", "@e[type=minecraft:player]", "@e[type=minecraft:player,distance=..48.0]", "");
        for (GlobalWaypointScope scope : GlobalWaypointScope.values()) {
            AirdropconfigConfiguration.GLOBAL_WAYPOINT_SCOPE.set(scope);
            assertEquals(global.get(scope.ordinal()), WaypointHelper.getGlobalTarget());
        }
        // The first signal gun scope targets the shooter by name, here the host player "Dev". The
        // radius scope gives 256.0 although this test never sets that radius.
        List<String> signal = List.of("Dev", "@a", "@e[type=minecraft:player]", "@e[type=minecraft:player,distance=..256.0]", "");
        for (SignalgunWaypointScope scope : SignalgunWaypointScope.values()) {
            AirdropconfigConfiguration.SIGNALGUN_WAYPOINT_SCOPE.set(scope);
            assertEquals(signal.get(scope.ordinal()), WaypointHelper.getSignalgunTarget(host.player));
        }
        AirdropconfigConfiguration.SIGNALGUN_WAYPOINT_SCOPE.set(SignalgunWaypointScope.SHOOTER);
        // Under the shooter scope, a shooter that is not a player yields no target.
        assertEquals("", WaypointHelper.getSignalgunTarget(DyairdropModEntities.VEHICLE_AIRDROP.get().m_20615_(host.server.m_129783_())));
    }

    @Test
    void quotingAndRawArgumentsOfAParsedCommand() {
        // quoteCommandArg wraps the text in double quotes and escapes inner quotes and
        // backslashes. quoteNbt wraps it in single quotes and leaves double quotes untouched.
        assertEquals("\"a\\\"b\\\\\"", WaypointHelper.quoteCommandArg("a\"b\\"));
        assertEquals("'say \"hi\"'", WaypointHelper.quoteNbt("say \"hi\""));
        Host host = Host.boot(true, false);
        // Builds a complete addwaypointxaero line with a quoted name, so quoting and parsing are
        // checked together.
        String input = "addwaypointxaero @s 1 2 3 " + WaypointHelper.quoteCommandArg("My \"Camp\"") + " \"C\" 3 0 false";
        CommandContext<CommandSourceStack> context = host.server.m_129892_().m_82094_().parse(input, host.player.m_20203_())
                .getContext().build(input);
        // Raw arguments come back unescaped and without quotes; a name absent from the command
        // returns "false" here.
        assertEquals("My \"Camp\"", WaypointHelper.getRawArgument(context, "name"));
        assertEquals("C", WaypointHelper.getRawArgument(context, "title"));
        assertEquals("false", WaypointHelper.getRawArgument(context, "missing"));
    }

    @Test
    void addResolvesEachPlayerFromTheBlockAndRemoveUsesTheTarget() {
        Host host = Host.boot(true, false);
        ServerLevel level = host.server.m_129783_();
        host.addPlayer("Bob", 0);
        BlockPos pos = new BlockPos(3, 64, 3);
        // None of these reach the host player. Bob's waypoint goes to Bob, the selector at x 900
        // is beyond 100 blocks, and "@x" is not a valid selector.
        WaypointHelper.addWaypoint(level, pos, "Bob", KEY, "Crate");
        WaypointHelper.addWaypoint(level, new BlockPos(900, 64, 0), "@e[type=minecraft:player,distance=..100]", KEY, "Crate");
        WaypointHelper.addWaypoint(level, pos, "@x", KEY, "Crate");
        assertTrue(waypoints(host).isEmpty());

        // With an unknown language the translation misses, so the given fallback name is used.
        host.player.language = "xx_xx";
        WaypointHelper.addWaypoint(level, pos, "@e[type=minecraft:player,distance=..10]", KEY, "Crate");
        assertEquals("Crate", waypoints(host).get(0).getName());
        // Removing for Bob leaves the host player's waypoint in place, while a null target removes
        // it.
        WaypointHelper.removeWaypoint(level, pos, "Bob");
        assertEquals(1, waypoints(host).size());
        WaypointHelper.removeWaypoint(level, pos, null);
        assertTrue(waypoints(host).isEmpty());
    }
}
