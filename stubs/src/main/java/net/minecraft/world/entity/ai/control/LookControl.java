// Stand-in for Minecraft 1.20.1's LookControl: where a mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    /** Host side: the point last set to look at, or null. */
    public Vec3 wanted;

    public void m_24960_(Entity target, float maxYRotSpeed, float maxXRotSpeed) {
        wanted = target.m_20299_(1.0F);
    }
}
