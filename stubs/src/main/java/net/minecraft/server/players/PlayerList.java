// Stand-in for Minecraft 1.20.1's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_6302_().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return m_11255_(name);
    }

    public ServerPlayer getPlayer(UUID id) {
        return m_11259_(id);
    }

    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** A player leaves the server. */
    public void m_11286_(ServerPlayer player) {
        players.remove(player);
        player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }

    public void m_240416_(Component message, boolean overlay) {
        // overlay is ignored here, while vanilla shows the message above the hotbar when it is
        // true.
        for (ServerPlayer player : List.copyOf(players))
            player.m_213846_(message);
    }
}
