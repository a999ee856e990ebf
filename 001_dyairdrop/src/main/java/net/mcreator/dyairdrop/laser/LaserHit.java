/*
 * Holds the result of one laser trace: the point where it stopped, the surface normal there, and
 * the entity or block it struck, tagged by Kind.
 */
package net.mcreator.dyairdrop.laser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public record LaserHit(Vec3 position, Vec3 normal, @Nullable Entity entity, @Nullable BlockPos blockPos, Kind kind) {

    public static LaserHit miss(Vec3 end) {
        return new LaserHit(end, Vec3.f_82478_, null, null, Kind.MISS);
    }

    /**
     * Only the MISS kind reports false, and miss() always uses it; BLOCK and ENTITY both count as
     * hits.
     */
    public boolean isHit() {
        return kind != Kind.MISS;
    }

    @Nullable
    @Override
    public Entity entity() {
        return entity;
    }

    @Nullable
    @Override
    public BlockPos blockPos() {
        return blockPos;
    }

    public enum Kind {
        BLOCK,
        ENTITY,
        MISS
    }
}
