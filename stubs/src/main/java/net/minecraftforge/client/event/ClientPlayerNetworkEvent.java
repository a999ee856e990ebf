// Stand-in for Forge 1.20.1's ClientPlayerNetworkEvent: the local player's connection events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    /**
     * Lacks Forge's player and connection getters.
     */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
