package com.atsuishio.superbwarfare.tools;

import net.minecraft.world.phys.AABB;

public record OBB(AABB box) {
    public static AABB getWorldAABB(OBB obb) {
        return obb.box;
    }
}
