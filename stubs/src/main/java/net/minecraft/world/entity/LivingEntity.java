// Stand-in for Minecraft 1.20.1's LivingEntity: health from its type's attributes, hurt posting LivingDamageEvent,
// held items, head and body rotation.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public abstract class LivingEntity extends Entity {
    public float f_20885_;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21233_() {
        return (float) DefaultAttributes.m_22297_(m_6095_()).m_22245_(Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /** Posts LivingDamageEvent (cancelable, amount changeable), takes the amount off health; at 0 the entity is killed. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || !m_6084_() || m_20147_())
            return false;
        // Only LivingDamageEvent is posted here; Minecraft's hurt also posts LivingAttackEvent and
        // LivingHurtEvent and applies armour, absorption and post-hit invulnerability ticks.
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        m_21153_(health - event.getAmount());
        // Removed at once here; in Minecraft the entity dies and is removed only after its death
        // animation.
        if (health <= 0)
            m_142687_(RemovalReason.KILLED);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    public void m_5618_(float yBodyRot) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        health = tag.m_128457_("Health");
    }
}
