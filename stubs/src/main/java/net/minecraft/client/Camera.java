// Stand-in for Minecraft 1.20.1's Camera: position and rotation of the view, set at an entity's eyes.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot;
    private float yRot;

    /** Host side: puts the camera at the entity's eyes, looking where it looks. */
    public void setup(Entity entity, float partialTick) {
        position = entity.m_20299_(partialTick);
        xRot = entity.m_146909_();
        yRot = entity.m_146908_();
    }

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** getXRot */
    public float m_90589_() {
        return xRot;
    }

    /** getYRot */
    public float m_90590_() {
        return yRot;
    }

    /** getLookVector */
    public Vector3f m_253058_() {
        Vec3 look = Vec3.m_82503_(xRot, yRot);
        return new Vector3f((float) look.f_82479_, (float) look.f_82480_, (float) look.f_82481_);
    }
}
