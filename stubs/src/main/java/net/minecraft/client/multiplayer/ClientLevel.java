// Stand-in for Minecraft 1.20.1's ClientLevel: the client's view of a server dimension (shares its store).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel serverLevel) {
        // Shares the server dimension's store, unlike the game's ClientLevel, which keeps its own
        // copy from packets.
        super(serverLevel.store(), serverLevel.m_46472_(), true);
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }

    /** entitiesForRendering: the dimension's entities, with this client's own player as its LocalPlayer. */
    public Iterable<Entity> m_104735_() {
        Minecraft minecraft = Minecraft.m_91087_();
        List<Entity> entities = new ArrayList<>();
        for (Entity entity : entities())
            entities.add(entity == minecraft.serverPlayer && minecraft.f_91074_ != null ? minecraft.f_91074_ : entity);
        return entities;
    }
}
