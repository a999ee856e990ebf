// Stand-in for Minecraft 1.20.1's Mirror: a flip turns the directions along its axis around.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * Minecraft's NONE mirror is absent here.
 */
public enum Mirror {
    LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction d) {
        boolean flipped = this == LEFT_RIGHT ? d.m_122431_() != 0 : this == FRONT_BACK && d.m_122429_() != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
