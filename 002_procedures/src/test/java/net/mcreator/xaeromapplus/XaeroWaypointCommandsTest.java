/*
 * Checks that addwaypointxaero and removewaypointxaero edit the player's Xaero minimap waypoint
 * list and trigger saves. Each test boots its own Host and runs command strings with host.run. It
 * then reads the list through the client player's connection and counts saves as the size of
 * XaeroMinimap.instance's saved-worlds list.
 */
package net.mcreator.xaeromapplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.ModList;
import standin.Host;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.minimap.XaeroMinimap;

class XaeroWaypointCommandsTest {
    private static List<Waypoint> waypoints(Host host) {
        return ((Host.XaeroConnection) host.client.f_91074_.f_108617_).getXaero_minimapSession().getWaypointsManager()
                .getWaypoints().getList();
    }

    private static int saves() {
        return XaeroMinimap.instance.getSettings().getSavedWorlds().size();
    }

    @Test
    void addUpdateAndRemoveWaypointOnThePlayersList() {
        Host host = Host.boot(true, false);
        host.run("addwaypointxaero @s 10.9 64 -3 \"Camp\" \"C\" 3.9 0 false");
        List<Waypoint> list = waypoints(host);
        assertEquals(1, list.size());
        Waypoint camp = list.get(0);
        // Doubles are truncated: x 10.9 becomes 10 and colour 3.9 becomes 3.
        assertEquals(List.of(10, 64, -3, 3), List.of(camp.getX(), camp.getY(), camp.getZ(), camp.getColor()));
        assertEquals("Camp/C", camp.getName() + "/" + camp.getSymbol());
        assertEquals(1, saves());

        // 10.2 also truncates to x 10, so Tent replaces Camp in the same list object fetched above
        // rather than being appended.
        host.run("addwaypointxaero @s 10.2 64 -3 \"Tent\" \"T\" 5 0 false");
        assertEquals(1, list.size());
        assertEquals("Tent", list.get(0).getName());
        assertEquals(2, saves());

        host.run("removewaypointxaero @s 10 64 -3");
        assertTrue(list.isEmpty());
        assertEquals(3, saves());
    }

    @Test
    void temporaryIsNotSavedAndAnEmptyNameBecomesMarker() {
        Host host = Host.boot(true, false);
        // Empty name and symbol and colour -4 come back as Marker, M and 0; the final true marks
        // it temporary, which skips the save.
        host.run("addwaypointxaero @s 1 2 3 \"\" \"\" -4 1 true");
        Waypoint marker = waypoints(host).get(0);
        assertEquals("Marker/M/0", marker.getName() + "/" + marker.getSymbol() + "/" + marker.getColor());
        assertTrue(marker.isTemporary());
        assertEquals(0, saves());
    }

    @Test
    void nothingChangesWithoutXaeroOrWithoutMatchingPlayers() {
        Host host = Host.boot(true, false);
        // This selector matches cows only, so there is no player to give a waypoint.
        host.run("addwaypointxaero @e[type=minecraft:cow] 1 2 3 \"A\" \"A\" 1 0 false");
        assertTrue(waypoints(host).isEmpty());

        // With xaerominimap reported unloaded, the command changes nothing and saves nothing.
        ModList.get().setLoaded("xaerominimap", false);
        host.run("addwaypointxaero @s 1 2 3 \"A\" \"A\" 1 0 false");
        assertTrue(waypoints(host).isEmpty());
        assertEquals(0, saves());
    }
}
