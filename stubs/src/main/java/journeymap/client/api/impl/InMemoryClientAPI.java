// Stand-in for the JourneyMap client API: an in-memory implementation the host runs plugins with.
package journeymap.client.api.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.display.Waypoint;
import journeymap.client.api.event.ClientEvent;

public class InMemoryClientAPI implements IClientAPI {
    private final List<IClientPlugin> plugins = new ArrayList<>();
    private final Map<String, EnumSet<ClientEvent.Type>> subscriptions = new HashMap<>();
    private final List<Waypoint> waypoints = new ArrayList<>();

    /** Constructs each {@link ClientPlugin} class with its no-argument constructor and initializes it with this API. */
    public List<IClientPlugin> initPlugins(Collection<Class<?>> pluginClasses) {
        List<IClientPlugin> loaded = new ArrayList<>();
        for (Class<?> c : pluginClasses) {
            if (!c.isAnnotationPresent(ClientPlugin.class) || !IClientPlugin.class.isAssignableFrom(c))
                continue;
            IClientPlugin plugin;
            try {
                plugin = (IClientPlugin) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct JourneyMap plugin " + c.getName(), e);
            }
            plugins.add(plugin);
            plugin.initialize(this);
            loaded.add(plugin);
        }
        return loaded;
    }

    /** Delivers the event to each plugin whose mod id subscribed to its type. */
    public void fireEvent(ClientEvent event) {
        for (IClientPlugin plugin : List.copyOf(plugins)) {
            EnumSet<ClientEvent.Type> types = subscriptions.get(plugin.getModId());
            if (types != null && types.contains(event.type))
                plugin.onEvent(event);
        }
    }

    @Override
    public void subscribe(String modId, EnumSet<ClientEvent.Type> types) {
        subscriptions.put(modId, EnumSet.copyOf(types));
    }

    @Override
    public void show(Waypoint waypoint) {
        remove(waypoint);
        waypoints.add(waypoint);
    }

    @Override
    public void remove(Waypoint waypoint) {
        waypoints.removeIf(w -> w.getModId().equals(waypoint.getModId()) && w.getId().equals(waypoint.getId()));
    }

    @Override
    public List<Waypoint> getWaypoints(String modId) {
        return waypoints.stream().filter(w -> w.getModId().equals(modId)).toList();
    }

    @Override
    public List<Waypoint> getAllWaypoints() {
        return List.copyOf(waypoints);
    }
}
