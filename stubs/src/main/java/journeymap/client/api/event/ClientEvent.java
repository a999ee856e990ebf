// Stand-in for the JourneyMap client API: only what the mods call.
package journeymap.client.api.event;

public class ClientEvent {
    public final Type type;

    public ClientEvent(Type type) {
        this.type = type;
    }

    public enum Type {
        MAPPING_STARTED, MAPPING_STOPPED, REGISTRY
    }
}
