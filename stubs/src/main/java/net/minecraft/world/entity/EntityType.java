// Stand-in for Minecraft 1.20.1's EntityType: a registered kind of entity with its factory and size.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", (type, level) -> null, 0.6F, 1.8F);
    public static final EntityType<Pillager> f_20513_ = vanilla("pillager", Pillager::new, 0.6F, 1.95F);
    public static final EntityType<Cow> f_20557_ = vanilla("cow", Cow::new, 0.9F, 1.4F);
    public static final EntityType<Ravager> f_20518_ = vanilla("ravager", Ravager::new, 1.95F, 2.2F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = vanilla("ender_dragon", EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<Arrow> ARROW = vanilla("arrow", Arrow::new, 0.5F, 0.5F);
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

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, float width, float height) {
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), new EntityType<>(factory, width, height, "minecraft:" + id));
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    /** Creates the entity at the block's bottom centre, facing a random way, and adds it to the level. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null)
            return null;
        // Unlike Minecraft, finalizeSpawn is never called for mobs, and head and body yaw are set
        // for any LivingEntity rather than only mobs.
        float yaw = level.f_46441_.m_188501_() * 360.0F - 180.0F;
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0);
        if (entity instanceof LivingEntity living) {
            living.m_5616_(yaw);
            living.m_5618_(yaw);
        }
        level.m_7967_(entity);
        return entity;
    }

    /** Host side: a fresh entity of the saved id, loaded from what Entity.save wrote. */
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135820_(tag.getString("id")));
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity != null)
            entity.load(tag);
        return Optional.ofNullable(entity);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public String m_20675_() {
        return "entity." + toString().replace(':', '.');
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key.toString() : id;
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here, as are the settings the next methods accept; Minecraft's
         * builder keeps them on the built type.
         */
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

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
            return this;
        }

        /**
         * The id is kept as a fallback name for toString when the type is unregistered;
         * Minecraft's build uses it only for a data fixer lookup.
         */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, id.contains(":") ? id : "minecraft:" + id);
        }
    }
}
