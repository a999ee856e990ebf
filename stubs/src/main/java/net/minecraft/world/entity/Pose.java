// Stand-in for Minecraft 1.20.1's Pose.
package net.minecraft.world.entity;

public enum Pose {
    /**
     * Only STANDING here; Minecraft also has poses such as CROUCHING, SLEEPING and SWIMMING.
     */
    STANDING
}
