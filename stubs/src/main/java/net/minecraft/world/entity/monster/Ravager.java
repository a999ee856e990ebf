// Stand-in for Minecraft 1.20.1's Ravager: a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, whereas Minecraft's Ravager is a Raider.
 */
public class Ravager extends PathfinderMob implements Enemy {
    public Ravager(EntityType<? extends Ravager> type, Level level) {
        super(type, level);
    }
}
