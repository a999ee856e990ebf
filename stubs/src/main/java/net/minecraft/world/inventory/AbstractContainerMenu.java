// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots and data slots; changed data goes to the synchronizer.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final List<Integer> sentData = new ArrayList<>();
    private BiConsumer<Integer, Integer> synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null)
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        sentData.add(0);
        return slot;
    }

    /** setSynchronizer: where data slot changes go (the client's copy of this menu). */
    public void m_150399_(BiConsumer<Integer, Integer> synchronizer) {
        this.synchronizer = synchronizer;
    }

    /** broadcastChanges: data slots whose value differs from the last one sent are sent. */
    public void m_38946_() {
        if (synchronizer == null)
            return;
        // Only data slots are compared, whereas Minecraft's broadcastChanges also sends changed
        // item slots and the carried stack.
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).m_6501_();
            if (value != sentData.get(i)) {
                sentData.set(i, value);
                synchronizer.accept(i, value);
            }
        }
    }

    /** setData: the client's side of a data slot change. */
    public void m_7511_(int id, int value) {
        dataSlots.get(id).m_6422_(value);
    }

    public abstract boolean m_6875_(Player player);

    public boolean stillValid(Player player) {
        return m_6875_(player);
    }

    public void m_6877_(Player player) {
    }

    /**
     * Returns an empty stack and moves nothing, whereas in Minecraft every menu must give its own
     * quickMoveStack.
     */
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
