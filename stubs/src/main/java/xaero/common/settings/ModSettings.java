// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.common.settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import xaero.common.minimap.waypoints.WaypointWorld;

public class ModSettings {
    private final List<WaypointWorld> savedWorlds = new ArrayList<>();

    /** Records the save instead of writing a file; a world saved twice appears twice. */
    public void saveWaypoints(WaypointWorld world) throws IOException {
        savedWorlds.add(world);
    }

    public List<WaypointWorld> getSavedWorlds() {
        return savedWorlds;
    }
}
