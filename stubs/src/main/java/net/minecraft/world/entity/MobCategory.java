// Stand-in for Minecraft 1.20.1's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only MISC here; Minecraft's enum also has MONSTER, CREATURE, AMBIENT and more.
     */
    MISC
}
