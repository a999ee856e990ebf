// Stand-in for Minecraft 1.20.1's ClientLevel: the client's view of a server dimension (shares its store).
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.store(), serverLevel.m_46472_(), true);
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }
}
