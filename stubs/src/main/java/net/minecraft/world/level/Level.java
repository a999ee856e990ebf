// Stand-in for Minecraft 1.20.1's Level: one dimension's entities (the server's and client's views share them).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")),
            new ResourceLocation("overworld"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;

    /** Host side: what both views of one dimension hold. */
    public static class Store {
        public final List<Entity> entities = new ArrayList<>();
    }

    protected final Store store;
    private final ResourceKey<Level> dimension;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    protected Level(Store store, ResourceKey<Level> dimension, boolean clientSide) {
        this.store = store;
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean isClientSide() {
        return f_46443_;
    }

    public List<Entity> entities() {
        return store.entities;
    }

    /** Host side: called when an entity is removed for any reason. */
    public void removeEntity(Entity entity) {
        store.entities.remove(entity);
    }
}
