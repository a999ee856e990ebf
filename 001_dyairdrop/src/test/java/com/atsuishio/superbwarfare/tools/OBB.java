// Test stand-in for the optional OBB mod classes that ObbDebugCommand and LaserRaycaster look up by name.
package com.atsuishio.superbwarfare.tools;

import net.minecraft.world.phys.AABB;

/**
 * Wraps one AABB; getWorldAABB returns that same box unchanged.
 */
public record OBB(AABB box) {
    public static AABB getWorldAABB(OBB obb) {
        return obb.box;
    }
}
