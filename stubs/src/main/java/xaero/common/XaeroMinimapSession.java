// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.common;

import xaero.common.minimap.waypoints.WaypointsManager;

public class XaeroMinimapSession {
    private final WaypointsManager waypointsManager = new WaypointsManager();

    public WaypointsManager getWaypointsManager() {
        return waypointsManager;
    }
}
