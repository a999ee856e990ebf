// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's player; what it is told is its chat.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer, ClientPacketListener connection) {
        super(level, serverPlayer.m_36316_());
        this.f_108617_ = connection;
        this.serverPlayer = serverPlayer;
        syncFrom(serverPlayer);
    }

    /** Host side: the client learns where its server player is. */
    public void syncFrom(ServerPlayer serverPlayer) {
        m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(),
                serverPlayer.m_146909_());
        m_21008_(InteractionHand.MAIN_HAND, serverPlayer.m_21205_());
    }

    /** isCreative: the game mode is the server player's. */
    @Override
    public boolean m_7500_() {
        return serverPlayer.m_7500_();
    }

    /** closeContainer: the server closes its menu, then the client its menu and screen. */
    @Override
    public void m_6915_() {
        // The server player is closed directly, where the game sends a close-container packet to
        // the server.
        serverPlayer.m_9230_();
        clientSideCloseContainer();
    }

    /** Host side: closes the client menu and screen only (when the server closed the menu). */
    public void clientSideCloseContainer() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
