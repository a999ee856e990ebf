// Stand-in for Minecraft 1.20.1's EntityType: a registered kind of entity with its factory and size.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String id;

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.dimensions = EntityDimensions.m_20395_(width, height);
        this.id = id;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public T create(Level level) {
        return m_20615_(level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public String m_20675_() {
        return "entity." + id.replace(':', '.');
    }

    @Override
    public String toString() {
        return id;
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private BiFunction<Object, Level, T> clientFactory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        @SuppressWarnings("unchecked")
        public <P> Builder<T> setCustomClientFactory(BiFunction<P, Level, T> clientFactory) {
            this.clientFactory = (BiFunction<Object, Level, T>) clientFactory;
            return this;
        }

        public Builder<T> m_20719_() {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, id.contains(":") ? id : "minecraft:" + id);
        }
    }
}
