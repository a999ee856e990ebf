// Stand-in for Minecraft 1.20.1's EnderDragon: a multipart mob (head, body, tail) whose parts follow it.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob implements Enemy {
    private final EnderDragonPart[] parts;

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
        // Only head, body and tail here; Minecraft's dragon has eight parts, adding a neck, three
        // tail pieces and two wings.
        parts = new EnderDragonPart[] {new EnderDragonPart(this, "head", 1.0F, 1.0F), new EnderDragonPart(this, "body", 5.0F, 3.0F),
                new EnderDragonPart(this, "tail", 2.0F, 2.0F)};
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    public EnderDragonPart[] getParts() {
        return parts;
    }

    @Override
    public void m_146922_(float yRot) {
        super.m_146922_(yRot);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    /** The head 6 blocks ahead (by yaw), the body at the centre, the tail 6 behind. */
    @Override
    public void m_6034_(double x, double y, double z) {
        super.m_6034_(x, y, z);
        if (parts == null)
            return;
        double yaw = Math.toRadians(m_146908_()), fx = -Math.sin(yaw), fz = Math.cos(yaw);
        parts[0].m_6034_(x + fx * 6, y + 2, z + fz * 6);
        parts[1].m_6034_(x, y, z);
        parts[2].m_6034_(x - fx * 6, y + 1, z - fz * 6);
    }
}
