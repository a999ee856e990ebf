// Stand-in for Minecraft 1.20.1's Inventory: a player's 36 slots (0-8 the hotbar) and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int f_35977_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    /**
     * Gives 36, whereas Minecraft also counts the four armor slots and the offhand, 41 in all.
     */
    @Override public int m_6643_() { return f_35974_.size(); }
    @Override public boolean m_6542_(Player player) { return player == f_35978_; }
}
