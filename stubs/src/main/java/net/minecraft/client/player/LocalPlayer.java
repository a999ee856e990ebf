// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's player; what it is told is its chat.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;
    public final ClientPacketListener connection;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer, ClientPacketListener connection) {
        super(level, serverPlayer.m_36316_());
        this.f_108617_ = this.connection = connection;
        syncFrom(serverPlayer);
    }

    /** Host side: the client learns where its server player is. */
    public void syncFrom(ServerPlayer serverPlayer) {
        m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(),
                serverPlayer.m_146909_());
    }
}
