// Stand-in for Minecraft 1.20.1's Mob: AI switch, persistence, look control and turning toward an entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    private boolean noAi, persistenceRequired;
    private final LookControl lookControl = new LookControl();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_21552_() {
        // Starts empty here; Minecraft's builder already holds the living attributes plus follow
        // range and attack knockback.
        return AttributeSupplier.m_22244_();
    }

    public boolean m_21525_() {
        return noAi;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    /** Turns yaw and pitch toward the entity's eyes (or box centre), each by at most the given degrees. */
    public void m_21391_(Entity target, float maxYRot, float maxXRot) {
        double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
        double dy = (target instanceof LivingEntity ? target.m_20299_(1.0F).f_82480_ : target.m_20191_().m_82399_().f_82480_)
                - m_20299_(1.0F).f_82480_;
        float yaw = (float) (Mth.m_14136_(dz, dx) * 180 / Math.PI) - 90.0F;
        float pitch = (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI);
        m_146926_(rotlerp(m_146909_(), pitch, maxXRot));
        m_146922_(rotlerp(m_146908_(), yaw, maxYRot));
    }

    private static float rotlerp(float from, float to, float max) {
        return from + Math.max(-max, Math.min(max, Mth.m_14177_(to - from)));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("NoAI", noAi);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noAi = tag.getBoolean("NoAI");
        persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
