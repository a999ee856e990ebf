// Stand-in for Minecraft 1.20.1's Direction: only what the mods call.
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    /** Horizontal directions by 2D data value, turning clockwise seen from above. */
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int stepX, stepY, stepZ, data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    /** Yaw 0 faces south, 90 west, 180 north, 270 east. */
    public static Direction m_122364_(double yRot) {
        return BY_2D[Mth.m_14107_(yRot / 90.0 + 0.5) & 3];
    }

    /** 0..3 for south, west, north, east; -1 for up and down. */
    public int m_122416_() { return data2d; }
    public int m_122429_() { return stepX; }
    public int m_122430_() { return stepY; }
    public int m_122431_() { return stepZ; }
    public Vec3i m_122436_() { return new Vec3i(stepX, stepY, stepZ); }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Direction m_122427_() {
        if (data2d < 0)
            throw new IllegalStateException("Unable to get clockwise direction of " + this);
        return BY_2D[(data2d + 1) & 3];
    }
}
