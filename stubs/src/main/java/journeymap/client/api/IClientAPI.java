// Stand-in for the JourneyMap client API: only what the mods call.
package journeymap.client.api;

import java.util.EnumSet;
import java.util.List;

import journeymap.client.api.display.Waypoint;
import journeymap.client.api.event.ClientEvent;

public interface IClientAPI {
    void subscribe(String modId, EnumSet<ClientEvent.Type> types);

    /** Shows the waypoint, replacing one with the same mod id and id. */
    void show(Waypoint waypoint);

    void remove(Waypoint waypoint);

    List<Waypoint> getWaypoints(String modId);

    List<Waypoint> getAllWaypoints();
}
