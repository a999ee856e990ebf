// Stand-in for Minecraft 1.20.1's ClientPacketListener: the local client's connection.
package net.minecraft.client.multiplayer;

/**
 * Empty here; the game's listener handles every packet from the server.
 */
public class ClientPacketListener {
}
