// Stand-in for Minecraft 1.20.1's Packet: a message for a listener of type T.
package net.minecraft.network.protocol;

/**
 * Empty here; vanilla Packet declares write and handle.
 */
public interface Packet<T> {
}
