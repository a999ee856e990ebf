// Stand-in for the JourneyMap client API: only what the mods call.
package journeymap.client.api;

import journeymap.client.api.event.ClientEvent;

public interface IClientPlugin {
    void initialize(IClientAPI api);

    String getModId();

    void onEvent(ClientEvent event);
}
