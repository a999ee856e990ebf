// Stand-in for Minecraft 1.20.1's LevelEntityGetter: a level's entities.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();
}
