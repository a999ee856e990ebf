// Stand-in for Minecraft 1.20.1's Player: a named living entity with a game profile.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    /** Host side: every system message this player was told, in order. */
    public final List<Component> received = new ArrayList<>();
    /** Host side: whether the player is in creative mode. */
    public boolean creative;
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_ = new InventoryMenu(inventory);
    public AbstractContainerMenu f_36096_ = f_36095_, containerMenu = f_36095_;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.f_19820_ = profile.getId();
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** The main hand is the inventory's selected slot. */
    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND)
            inventory.f_35974_.set(inventory.f_35977_, stack);
        else
            super.m_21008_(hand, stack);
    }

    /** closeContainer: back to the player's own menu. */
    public void m_6915_() {
        f_36096_ = containerMenu = f_36095_;
    }

    /**
     * Always 1.62 here, whereas Minecraft's eye height drops when crouching or swimming.
     */
    @Override
    public float m_20192_() {
        return 1.62F;
    }

    /**
     * The action-bar flag is ignored and the message is only recorded, whereas a server player
     * shows it above the hotbar when the flag is set.
     */
    public void m_5661_(Component message, boolean actionBar) {
        m_213846_(message);
    }

    /** Host side: a right-click on the entity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        return entity.m_6071_(this, hand);
    }

    /** Host side: a hit with the main hand (player-attack damage of the base attack damage 1). */
    public boolean m_5706_(Entity target) {
        // Always deals 1, whereas Minecraft's attack adds the held item's damage, enchantments,
        // critical hits and the cooldown.
        return target.m_6469_(m_269291_().playerAttack(this), 1.0F);
    }

    public GameProfile m_36316_() {
        return profile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    public String m_6302_() {
        return profile.getName();
    }

    @Override
    public void m_213846_(Component message) {
        received.add(message);
    }
}
