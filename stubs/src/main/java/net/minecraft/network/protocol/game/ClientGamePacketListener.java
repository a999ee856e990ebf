// Stand-in for Minecraft 1.20.1's ClientGamePacketListener: the client's side of the game connection.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
