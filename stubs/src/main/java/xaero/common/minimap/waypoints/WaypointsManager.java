// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.common.minimap.waypoints;

public class WaypointsManager {
    private final WaypointWorld currentWorld = new WaypointWorld();

    public WaypointWorld getCurrentWorld() {
        return currentWorld;
    }

    /** The waypoints of the current world. */
    public WaypointWorld getWaypoints() {
        return currentWorld;
    }
}
