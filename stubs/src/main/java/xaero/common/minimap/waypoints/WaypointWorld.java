// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.common.minimap.waypoints;

import java.util.ArrayList;
import java.util.List;

public class WaypointWorld {
    private final List<Waypoint> list = new ArrayList<>();

    public List<Waypoint> getList() {
        return list;
    }
}
