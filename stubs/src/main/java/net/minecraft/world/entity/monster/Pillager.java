// Stand-in for Minecraft 1.20.1's Pillager: a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, skipping the illager, raider and monster classes Minecraft puts
 * between them.
 */
public class Pillager extends PathfinderMob implements Enemy {
    public Pillager(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
    }
}
