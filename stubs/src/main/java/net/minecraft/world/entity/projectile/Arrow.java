// Stand-in for Minecraft 1.20.1's Arrow: shot from a shooter's eyes at full draw; a hit deals damage by its speed.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends Projectile {
    private static final double BASE_DAMAGE = 2.0;

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity shooter) {
        this(EntityType.ARROW, level);
        m_5602_(shooter);
        m_146884_(shooter.m_20299_(1.0F).m_82520_(0, -0.1, 0));
        // The constructor already aims the arrow along the shooter's look at speed 3, whereas in
        // Minecraft the bow sets its velocity.
        m_20256_(shooter.m_20252_(1.0F).m_82490_(3.0));
    }

    /** Host side: the arrow strikes the target (arrow damage credited to its owner) and is gone. */
    public boolean hit(Entity target) {
        Entity owner = m_19749_();
        boolean hurt = target.m_6469_(m_269291_().arrow(this, owner == null ? this : owner),
                Mth.m_14165_(m_20184_().m_82553_() * BASE_DAMAGE));
        m_146870_();
        return hurt;
    }
}
