// Stand-in for Minecraft 1.20.1's LookControl: where a mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    /**
     * Does nothing here; Minecraft records the target and turns the mob's head toward it on later
     * ticks.
     */
    public void m_24960_(Entity target, float maxYRotSpeed, float maxXRotSpeed) {
    }
}
