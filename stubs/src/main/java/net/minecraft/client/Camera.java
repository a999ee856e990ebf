// Stand-in for Minecraft 1.20.1's Camera: position and rotation of the view, set at an entity's eyes.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;

    /** Host side: puts the camera at the entity's eyes, looking where it looks. */
    public void setup(Entity entity, float partialTick) {
        // Only the eye position is kept; Minecraft's camera also takes the entity's rotation.
        position = entity.m_20299_(partialTick);
    }

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }
}
