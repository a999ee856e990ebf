// Stand-in for Minecraft 1.20.1's ServerLevel: a server dimension that adds, ticks and finds entities.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(new Store(), dimension, false);
        this.server = server;
    }

    /** Host side: the entities and blocks the client's view of this dimension shares. */
    public Store store() {
        return store;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_146910_())
            return false;
        entity.setLevel(this);
        store.entities.add(entity);
        return true;
    }

    public List<ServerPlayer> m_6907_() {
        return server.m_6846_().m_11314_().stream().filter(p -> p.m_9236_() == this).toList();
    }

    public void tick() {
        for (Entity entity : List.copyOf(store.entities)) {
            if (!entity.m_146910_() && !(entity instanceof ServerPlayer))
                entity.m_8119_();
        }
    }
}
